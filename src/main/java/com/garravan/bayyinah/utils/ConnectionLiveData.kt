package com.garravan.bayyinah.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import com.garravan.bayyinah.di.App

/**
 * Holds whether the device is online. It watches the network only while it has an active
 * observer, and tells the App's connectivity listener (the activity in front) of every change.
 */
class ConnectionLiveData(private val context: Context) : LiveData<Boolean>() {

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChange(isConnected: Boolean)
    }

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = update(true)

        // Losing one network need not mean offline, so the current state is checked again.
        override fun onLost(network: Network) = update(context.isConnected())
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    private fun update(isConnected: Boolean) {
        // Network callbacks arrive on a binder thread; the listener shows dialogs
        mainHandler.post {
            value = isConnected
            // Does nothing when no listener is set.
            App.instance.connectivityReceiverListener?.onNetworkConnectionChange(isConnected)
        }
    }

    override fun onActive() {
        super.onActive()
        // Seeded at once so a new observer gets the current state before any callback arrives.
        value = context.isConnected()
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        // Unregistered once the last observer goes, so the callback is not left with the system.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
