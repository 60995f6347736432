/*
 * Decides whether one Network counts as connected. From M on it must carry
 * NET_CAPABILITY_VALIDATED, and before M the deprecated NetworkInfo.isConnected is used. Either
 * way, a null answer from ConnectivityManager counts as not connected. The SDK level defaults to
 * the device's value.
 */
package de.elletec.plus

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build

class NetworkConnectedChecker(
    private val connectivityManager: ConnectivityManager,
    private val buildVersionSdkInt: Int = Build.VERSION.SDK_INT
) {
    fun isNetworkConnected(network: Network): Boolean {
        return if (buildVersionSdkInt >= Build.VERSION_CODES.M) {
            hasValidatedCapability(network)
        } else {
            isConnectedLegacy(network)
        }
    }

    @Suppress("DEPRECATION")
    private fun isConnectedLegacy(network: Network): Boolean {
        return connectivityManager.getNetworkInfo(network)?.isConnected ?: false
    }

    private fun hasValidatedCapability(network: Network): Boolean {
        return connectivityManager.getNetworkCapabilities(network)?.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_VALIDATED
        ) ?: false
    }
}
