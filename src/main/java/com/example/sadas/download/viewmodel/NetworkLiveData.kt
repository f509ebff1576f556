/*
 * Reports whether a default network is available as a LiveData Boolean. It listens to
 * ConnectivityManager only while the LiveData has active observers.
 */
package com.example.sadas.download.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

class NetworkLiveData(context: Context) : LiveData<Boolean>() {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // postValue may be called from any thread, unlike setting value directly.
            postValue(true) // Network is connected
        }

        override fun onLost(network: Network) {
            postValue(false) // Network is disconnected
        }
    }

    override fun onActive() {
        super.onActive()
        // Registered here and removed in onInactive. No value exists until the first callback
        // arrives.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
