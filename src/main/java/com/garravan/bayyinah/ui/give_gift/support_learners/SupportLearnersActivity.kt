/*
 * Shows a live countdown of days, hours, minutes and seconds to a fixed deadline, taking the
 * current time as wall-clock time in the America/Los_Angeles zone. onCreate sets up the shared
 * handler and calls checkDate, which starts the loop only while the current time is before the
 * deadline. The runnable recomputes both dates on each pass, writes the split into the countdown
 * views through printDifference, and reposts itself on the handler every second. onDestroy removes
 * pending posts of the runnable. The fields startDate and endDate are overwritten on every pass.
 */
package com.garravan.bayyinah.ui.give_gift.support_learners

import android.os.Bundle
import android.os.Handler
import androidx.databinding.DataBindingUtil
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.SupportLearnersActivityBinding
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@AndroidEntryPoint
class SupportLearnersActivity : Hilt_SupportLearnersActivity() {

    lateinit var binding: SupportLearnersActivityBinding
    lateinit var handler:Handler
    /**
     * Filled by checkDate and by every run of the runnable, and read back as the arguments to
     * printDifference.
     */
    var startDate: Date? = null
    var endDate: Date? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.support_learners_activity)

        // Must be assigned before checkDate, because checkDate can run the runnable at once and
        // the runnable posts through this handler.
        handler = Handler()
        checkDate("2021-05-13 00:00:00")
    }

    override fun onDestroy() {
        // Drops any queued tick before teardown, so a pending tick cannot run after the activity
        // is destroyed.
        handler.removeCallbacks(runnable)
        super.onDestroy()
    }

    fun checkDate(deadline: String) {

        val timeZone = TimeZone.getTimeZone("America/Los_Angeles")
        val cal = Calendar.getInstance()
        cal.timeZone = timeZone
        val dateFormat = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.getDefault()
        )

        // Formats the current instant as Los Angeles wall-clock text and then parses that text in
        // the device zone, so now and the deadline are read in the same zone and compare as Los
        // Angeles local times; at 12:00 UTC in summer the text reads 05:00 and is parsed as 05:00
        // local.
        dateFormat.timeZone = timeZone
        val strDate = dateFormat.format(cal.time)
        dateFormat.timeZone = TimeZone.getDefault()
        val now = dateFormat.parse(strDate)
        val secondDate = dateFormat.parse(deadline)

        startDate = dateFormat.parse(strDate)
        this.endDate = dateFormat.parse(deadline)

        if (now != null && secondDate != null) {
            // Strictly before the deadline only; at or after it nothing is posted and the
            // countdown views keep their layout values.
            if (now.compareTo(secondDate) < 0) {
                // still before the deadline: start the countdown
                runnable.run()
            }
        }
    }

    /**
     * Splits the gap by dividing and taking the remainder from the largest unit down, truncating
     * each part; 90061000 ms gives 1 day, remainder 3661000 gives 1 hour, then 61000 gives 1
     * minute and 1000 gives 1 second.
     */
    fun printDifference(startDate: Date, endDate: Date) {
        //milliseconds
        var different = endDate.time - startDate.time
        val secondsInMilli: Long = 1000
        val minutesInMilli = secondsInMilli * 60
        val hoursInMilli = minutesInMilli * 60
        val daysInMilli = hoursInMilli * 24

        val elapsedDays = different / daysInMilli
        different %= daysInMilli
        val elapsedHours = different / hoursInMilli
        different %= hoursInMilli
        val elapsedMinutes = different / minutesInMilli
        different %= minutesInMilli
        val elapsedSeconds = different / secondsInMilli

        binding.layoutCountdownSupport.tvDays.text = elapsedDays.toString()
        binding.layoutCountdownSupport.tvHours.text = elapsedHours.toString()
        binding.layoutCountdownSupport.tvMinutes.text = elapsedMinutes.toString()
        binding.layoutCountdownSupport.tvSeconds.text = elapsedSeconds.toString()

    }

    val runnable = object : Runnable {
        override fun run() {
            val timeZone = TimeZone.getTimeZone("America/Los_Angeles")
            val cal = Calendar.getInstance()
            cal.timeZone = timeZone
            val day = cal.get(Calendar.DAY_OF_MONTH)
            val month = cal.get(Calendar.MONTH)
            val year = cal.get(Calendar.YEAR)
            val dateFormat = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss"
            )

            dateFormat.timeZone = timeZone
            val strDate = dateFormat.format(cal.time)
            dateFormat.timeZone = TimeZone.getDefault()
            val now = dateFormat.parse(strDate)
            val secondDate = dateFormat.parse("2021-05-13 00:00:00")

            startDate = dateFormat.parse(strDate)
            endDate = dateFormat.parse("2021-05-13 00:00:00")

            printDifference(startDate!!, endDate!!)


            // The next tick is queued before the check below, so the removal there cancels this
            // just-queued post once the current time has passed the deadline.
            handler.postDelayed(this, 1000)

            if (now != null && secondDate != null) {
                if (now.compareTo(secondDate) > 0) {
                    //after
                    handler.removeCallbacks(this)
                    handler.removeCallbacksAndMessages(this)
                }
            }
        }
    }

}
