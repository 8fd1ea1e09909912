/*
 * Formats millisecond durations as clock strings. It also chooses and checks the storage
 * permissions that apply to the device's API level.
 */
package com.garravan.bayyinah.utils

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat

/**
 * The Int overload widens to Long and delegates.
 */
fun milliSecondsToTimer(milliSeconds: Int) = milliSecondsToTimer(milliSeconds.toLong())

/**
 * The JvmName is needed because this extension compiles to a static method taking an Int, the same
 * JVM signature as the function above.
 */
@JvmName("milliSecondsToTimerOf") fun Int.milliSecondsToTimer() = milliSecondsToTimer(this)

/**
 * Formats milliSeconds (second * 1000) in HH:MM:SS, or MM:SS below one hour
 */
fun milliSecondsToTimer(milliSeconds: Long): String {
    // For 3,725,000 ms: hours = 1, minutes = 3725 / 60 % 60 = 2, seconds = 3725 % 60 = 5, giving
    // "01:02:05". For 125,000 ms the result is "02:05".
    val hours = (milliSeconds / (1000 * 60 * 60)).toInt()
    val minutes = (milliSeconds / (1000 * 60)) % 60
    val seconds = (milliSeconds / 1000) % 60

    return if (hours > 0) {
        String.format("%02d:%02d:%02d", hours, minutes, seconds);
    } else {
        String.format("%02d:%02d", minutes, seconds);
    }

}

/**
 * From API 33 the media-specific read permissions take the place of the two storage permissions.
 */
fun permissions() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
    storage_permissions_33
else
    storage_permissions

/**
 * True only if every listed permission is granted, and also true when none are passed.
 */
fun hasPermissions(
    context: Context, vararg permissions: String
): Boolean = permissions.all {
    ActivityCompat.checkSelfPermission(
        context, it
    ) == PackageManager.PERMISSION_GRANTED
}

var storage_permissions = arrayOf(
    WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE
)

var storage_permissions_33 = arrayOf(
    READ_MEDIA_IMAGES, READ_MEDIA_AUDIO, READ_MEDIA_VIDEO
)
