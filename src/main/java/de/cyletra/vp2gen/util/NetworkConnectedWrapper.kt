/*
 * Reports whether a network is connected by picking the API for the SDK level: Marshmallow and
 * above need the validated capability, and older releases use the deprecated network info.
 */
package de.cyletra.vp2gen.util

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build

internal class NetworkConnectedWrapper(
  private val connectivityManager: ConnectivityManager,
  private val buildVersionSdkInt: Int = Build.VERSION.SDK_INT
) {

  @Suppress("DEPRECATION")
  private fun isConnectedSdk22AndBelow(network: Network): Boolean =
    connectivityManager.getNetworkInfo(network)?.isConnected ?: false

  @SuppressLint("NewApi")
  private fun isConnectedSdk23AndAbove(network: Network): Boolean =
    connectivityManager.getNetworkCapabilities(network)
      ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false

  /**
   * A null info or capabilities object yields false. On API 23, for example, a network that is up
   * but not validated also returns false.
   */
  fun isConnected(network: Network): Boolean =
    if (buildVersionSdkInt >= Build.VERSION_CODES.M) isConnectedSdk23AndAbove(network)
    else isConnectedSdk22AndBelow(network)
}
