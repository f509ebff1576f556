package com.example.sadas.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.net.Inet4Address
import java.net.NetworkInterface

/** Network state for the player's time-out reports and the wifi checks. */
class NetworkUtils private constructor() {

    /** The device's first non-loopback IPv4 address, or "". */
    val ipAddress: String
        get() = runCatching {
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty().flatMap { it.inetAddresses.toList() }
                .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }?.hostAddress
        }.getOrNull() ?: ""

    private fun capabilities(context: Context): NetworkCapabilities? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.getNetworkCapabilities(cm.activeNetwork)
    }

    /** Uplink and downlink bandwidth in kbps. */
    fun getNetworkSpeed(context: Context): Pair<Int, Int> =
        capabilities(context)?.let { it.linkUpstreamBandwidthKbps to it.linkDownstreamBandwidthKbps } ?: (0 to 0)

    /** "1" wifi, "2" mobile or other, "3" no network. */
    fun getNetworkType(context: Context): String {
        val capabilities = capabilities(context) ?: return "3"
        return if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) "1" else "2"
    }

    companion object {
        private val sharedInstance by lazy { NetworkUtils() }

        @JvmStatic
        fun getInstance() = sharedInstance
    }
}
