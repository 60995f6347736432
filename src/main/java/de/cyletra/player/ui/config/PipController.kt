/*
 * Bridges picture-in-picture events between the hosting activity and a PictureInPicturePlugin, and
 * passes player size changes on to subscribers. Mode changes and size notifications are both
 * launched on the injected coroutine scope, so they run asynchronously to the caller. sizeChanges
 * exposes the same listener list as a flow that registers when collected and unregisters when
 * cancelled. The support check combines stored preferences, a Koin lookup, a system feature query,
 * TV detection and a trial setPictureInPictureParams call.
 */
package de.cyletra.player.ui.config

import android.app.Activity
import android.content.pm.PackageManager
import de.cyletra.player.ui.di.PlayerUiKoinContext
import de.cyletra.player.ui.pip.PictureInPicturePlugin
import de.cyletra.player.ui.pip.PipApi
import de.cyletra.player.ui.pip.PlayerPictureInPictureCallback
import de.cyletra.player.ui.pip.PlayerSizeChangedProvider
import de.cyletra.player.ui.pip.model.PlayerSize
import de.cyletra.vp2gen.core.player.PlayerPreferences
import de.cyletra.vp2gen.model.meta.BugsnagCallback
import de.cyletra.vp2gen.util.DeviceDetection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

internal class PipController(
  private val bugsnagCallback: BugsnagCallback,
  private val preferences: PlayerPreferences,
  private val deviceDetection: DeviceDetection,
  private val coroutineScope: CoroutineScope,
  private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
) : PipApi, PlayerSizeChangedProvider {

  /**
   * Assigned from outside; while it is null, mode changes and minimize do nothing.
   */
  var plugin: PictureInPicturePlugin? = null

  /**
   * Removal matches by equality, so remove needs the same lambda instance that was added.
   */
  private val listeners = mutableListOf<suspend (PlayerSize) -> Unit>()

  override fun onPictureInPictureModeChanged(inPictureInPictureMode: Boolean) {
    coroutineScope.launch { plugin?.onPictureInPictureModeChanged(inPictureInPictureMode) }
  }

  override fun addSizeChangedListener(listener: suspend (PlayerSize) -> Unit) {
    listeners.add(listener)
  }

  override fun removeSizeChangedListener(listener: suspend (PlayerSize) -> Unit) {
    listeners.remove(listener)
  }

  override fun minimize() {
    plugin?.minimizeIfNotAd()
  }

  /** Leaving the app with the player open minimizes it into picture-in-picture, as minimize does. */
  fun onUserLeaveHint() {
    minimize()
  }

  override fun sizeChanges(): Flow<PlayerSize> = callbackFlow {
    // send suspends until the flow's buffer has room, so a slow collector holds up the coroutine
    // running this listener.
    val listener: suspend (PlayerSize) -> Unit = { size: PlayerSize -> send(size) }
    addSizeChangedListener(listener)
    // Keeps the flow open until the collector cancels, then removes the listener so it no longer
    // receives sizes.
    awaitClose { removeSizeChangedListener(listener) }
  }

  suspend fun isPictureInPictureSupported(activity: Activity): Boolean =
    withContext(Dispatchers.Default) {
      // A preference that reports no support ends the check before any lookup or system call.
      var isSupported = preferences.isPictureInPictureSupported()
      if (!isSupported) {
        return@withContext false
      }
      // A failure to resolve the PIP callback from Koin is reported to Bugsnag and counts as
      // unsupported.
      runCatching {
          PlayerUiKoinContext.getKoin().get<PlayerPictureInPictureCallback>()
          true
        }
        .getOrElse { exception ->
          bugsnagCallback.report(exception)
          return@withContext false
        }
      // The package manager is queried on the main dispatcher, which defaults to Main.immediate.
      withContext(mainDispatcher) {
        if (activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
          isSupported = true
        }
      }
      if (!isSupported) {
        return@withContext false
      }
      // TV devices are excluded even when the system feature is present.
      if (deviceDetection.isTV) {
        return@withContext false
      }
      if (isSupported) {
        try {
          withContext(mainDispatcher) {
            // Applying the params acts as the final test: any exception here is logged and turns
            // the result to false.
            activity.setPictureInPictureParams(PipBuilderFactory.instance().build())
          }
        } catch (exception: Exception) {
          Timber.e(exception)
          isSupported = false
        }
      }
      isSupported
    }

  fun notifyPlayerSizeChange(size: PlayerSize) {
    // Each listener runs in its own coroutine, so a slow listener does not delay the others.
    listeners.forEach { listener -> coroutineScope.launch { listener(size) } }
  }
}
