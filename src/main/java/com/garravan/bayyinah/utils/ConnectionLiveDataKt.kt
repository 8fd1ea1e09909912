/*
 * Reports whether the device has an active network that is connected or still connecting.
 */
package com.garravan.bayyinah.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * The JvmName is needed because the extension also compiles to a static isConnected(Context).
 */
@JvmName("isConnectedIn") fun isConnected(context: Context) = context.isConnected()

@Suppress("DEPRECATION")
fun Context.isConnected(): Boolean {
    val isConnected : Boolean
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    // False when there is no ConnectivityManager or no active network.
    isConnected = connectivityManager != null && connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnectedOrConnecting
    return isConnected
}
