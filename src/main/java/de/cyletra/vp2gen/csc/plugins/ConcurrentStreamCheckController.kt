/*
 * Sets up and tears down the concurrent-stream-check plugins. initialize launches a coroutine that
 * reads remote config and, if the feature is enabled, creates, stores and registers start,
 * heartbeat and stop plugins in that order. All of them share one error listener, which pauses
 * playback and reports a max-devices core error. unregister has stop plugins request a stop,
 * removes each stored plugin from the player and empties the store.
 */
package de.cyletra.vp2gen.csc.plugins

import androidx.annotation.VisibleForTesting
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.csc.interfaces.ConcurrentStreamCheckErrorListener
import de.cyletra.vp2gen.error.PlayerCoreError
import de.cyletra.vp2gen.interfaces.PlayerCoreErrorListener
import de.cyletra.vp2gen.plugin.base.Plugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class ConcurrentStreamCheckController(
  private val remoteConfig: PlayerRemoteConfigProvider,
  private val coreErrorListener: PlayerCoreErrorListener,
  private val coroutineScope: CoroutineScope
) {
  private val pluginStore: MutableList<Plugin> = mutableListOf()

  @VisibleForTesting fun getPluginStore(): List<Plugin> = pluginStore

  /**
   * If the feature is disabled, the store stays empty and no plugin is registered.
   */
  private suspend fun register(errorListener: ConcurrentStreamCheckErrorListener) {
    val config = remoteConfig.getRemoteConfig()

    if (config.concurrentStreamCheck.enable) {
      val startPlugin = ConcurrentStreamCheckStartPlugin(errorListener)
      pluginStore.add(startPlugin)
      startPlugin.register()

      val beatInterval =
        remoteConfig.getRemoteConfig().concurrentStreamCheck.beatIntervalSecs

      val heartbeatPlugin =
        ConcurrentStreamCheckHeartbeatPlugin(
          beatInterval,
          errorListener
        )
      pluginStore.add(heartbeatPlugin)
      heartbeatPlugin.register()

      val stopPlugin = ConcurrentStreamCheckStopPlugin()
      pluginStore.add(stopPlugin)
      stopPlugin.register()

      Timber.i("Initialized ConcurrentStreamCheck plugins")
    } else {
      Timber.i("ConcurrentStreamCheck is disabled via RemoteConfig")
    }
  }

  fun initialize(): Job {
    return coroutineScope.launch {
      val listener =
        ConcurrentStreamCheckErrorListener {
          // The pause runs in its own coroutine because the listener method does not suspend, so
          // the core error is reported without waiting for the pause.
          coroutineScope.launch { PlayerApi.controls.pause() }
          coreErrorListener.onError(
            PlayerCoreError.MaxDevicesInAccountError(
              RuntimeException("ConcurrentStreamCheck: Max devices in account")
            )
          )
        }

      register(listener)
    }
  }

  suspend fun unregister() {
    with(PlayerApi.plugin) {
      pluginStore.forEach { plugin ->
        if (plugin is ConcurrentStreamCheckStopPlugin) {
          plugin.requestStop()
        }
        remove(plugin)
      }

      // The store is emptied only after the loop, because changing it during forEach would throw
      // ConcurrentModificationException.
      pluginStore.removeAll(pluginStore)
      Timber.i("Removed ConcurrentStreamCheck plugins")
    }
  }
}
