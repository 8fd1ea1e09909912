/*
 * Sets text, passes the time stamps found in it to generateTimeStamps, and converts each stamp
 * that callback receives into milliseconds, published on seekToValue.
 */
package com.garravan.bayyinah.utils.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import com.garravan.bayyinah.utils.SingleLiveData
import com.garravan.bayyinah.utils.extractTimeStamps
import com.garravan.bayyinah.utils.generateTimeStamps
import java.util.concurrent.TimeUnit

class TimeStampTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * Mutable backing source; outside code only observes it through the read-only seekToValue.
     */
    private val _seekToValue = SingleLiveData<Long>()
    val seekToValue: LiveData<Long> = _seekToValue

    var textWithTimeStamps: CharSequence
        get() = text
        set(text) {
            // Only String values may be assigned, since this cast throws for any other
            // CharSequence.
            setText(text as String)
            generateTimeStamps(text.extractTimeStamps()) {
                // Converts a clicked "mm:ss" or "hh:mm:ss" time stamp into milliseconds
                val format = it.split(":").toMutableList()
                // Example: "01:30" splits into two parts, giving 60000 + 30000 = 90000 ms. Any
                // other part count yields 0.
                val seekToValue = when (format.size) {
                    2 -> TimeUnit.MINUTES.toMillis(format.first().toLong()) + TimeUnit.SECONDS.toMillis(
                        format.last().toLong()
                    )
                    // Example: "1:02:03" gives 3600000 + 120000 + 3000 = 3723000 ms. The middle
                    // part is the minutes.
                    3 -> TimeUnit.HOURS.toMillis(format.first().toLong()) + TimeUnit.MINUTES.toMillis(
                        format.takeLast(2).first().toLong()
                    ) + TimeUnit.SECONDS.toMillis(format.last().toLong())
                    else -> 0L
                }
                _seekToValue.setValue(seekToValue)
            }
        }
}
