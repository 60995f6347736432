/*
 * Wraps the platform network callback in settable lambdas, so a caller can register one instance
 * with ConnectivityManager and react to availability, capability and loss events without
 * subclassing.
 */
package de.cyletra.vp2gen.util

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

class NetworkCallbackWrapper : ConnectivityManager.NetworkCallback() {

  var onAvailable: ((network: Network) -> Unit)? = null
  var onLost: ((network: Network) -> Unit)? = null
  var onCapabilitiesChanged: ((network: Network, networkCapabilities: NetworkCapabilities) -> Unit)? = null

  override fun onAvailable(network: Network) {
    // The super method always runs first, and a null handler makes the event a no-op.
    super.onAvailable(network)
    onAvailable?.let { it(network) }
  }

  override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
    super.onCapabilitiesChanged(network, networkCapabilities)
    onCapabilitiesChanged?.let { it(network, networkCapabilities) }
  }

  override fun onLost(network: Network) {
    super.onLost(network)
    onLost?.let { it(network) }
  }
}
