/*
 * On each broadcast, checks whether the active network is connected and stores the result in
 * player.hasNetwork. It fires ConnectivityLost through the injected PluginEventManager only when
 * there is no connection.
 */
package de.cyletra.vp2gen.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

import de.cyletra.vp2gen.ConnectivityLost
import de.cyletra.vp2gen.PluginEventManager
import de.cyletra.vp2gen.core.player.CBCVideoPlayer
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent

import org.koin.core.component.inject

import timber.log.Timber

/**
 * Handles state changes on connectivity network status. Both connect and disconnect cases are handled
 */
class WifiReceiver(val player: CBCVideoPlayer) : BroadcastReceiver(), PlayerCoreContextAwareKoinComponent {
  private val eventManager by inject<PluginEventManager>()

  private fun isNetworkConnected(context: Context?): Boolean {
    return try {
      val connectivityManager =
        context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      // Returns false when there is no active network as well as when the network is not
      // connected.
      connectivityManager.activeNetworkInfo?.isConnected == true
    } catch (e: NullPointerException) {
      Timber.e(e)
      false
    }
  }

  override fun onReceive(context: Context?, intent: Intent?) {
    val isConnected = isNetworkConnected(context)
    // Updated on every broadcast, so it returns to true on reconnect, but no event is fired in
    // that case.
    player.hasNetwork = isConnected
    if (!isConnected) {
      eventManager.fireEvent(ConnectivityLost)
    }
  }
}
