/*
 * Labels video tracks by height for ExoPlayer's track UI: heights of 1080, 720 and 360 map to
 * localized quality names with the height appended, and any other height gets a default label.
 * getServerTrackName uses the same matching but returns only the height, such as "720p".
 */
package com.garravan.bayyinah

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.ui.TrackNameProvider
import com.garravan.bayyinah.di.App

class QualityNameProvider : TrackNameProvider {

    /**
     * Only height is compared, so a 1440x1080 track still counts as HIGH.
     */
    enum class Quality(var width: Int, var height: Int){
        LOW(640, 360),
        MEDIUM(1280, 720),
        HIGH(1920,1080),
    }

    override fun getTrackName(format: Format): String {
        val trackHeight = format.height

        return if (trackHeight == Quality.HIGH.height) {
            "${App.getInstance().getString(R.string.quality_high)} (${trackHeight}p)"
        } else if (trackHeight == Quality.MEDIUM.height) {
            "${App.getInstance().getString(R.string.quality_medium)} (${trackHeight}p)"
        } else if (trackHeight == Quality.LOW.height) {
            "${App.getInstance().getString(R.string.quality_low)} (${trackHeight}p)"
        } else {
            // A 480-pixel track, for example, gets just the default string, with no height shown.
            App.getInstance().getString(R.string.quality_default)
        }
    }

    fun getServerTrackName(format: Format): String {
        val trackHeight = format.height

        return if (trackHeight == Quality.HIGH.height) {
            "${trackHeight}p"
        } else if (trackHeight == Quality.MEDIUM.height) {
            "${trackHeight}p"
        } else if (trackHeight == Quality.LOW.height) {
            "${trackHeight}p"
        } else {
            App.getInstance().getString(R.string.quality_default)
        }
    }
}
