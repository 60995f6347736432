/*
 * Reacts to HDMI audio plug broadcasts on TV devices only. An unplug pauses VOD or audio content
 * and calls the stop callback for livestreams. A plug resumes playback only while an ad is
 * playing. register stores the stop callback and subscribes the receiver, and the player work runs
 * in a coroutine on the supplied scope.
 */
package de.cyletra.vp2gen.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager

import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.PlayerControlsApi
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.util.DeviceDetection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles state changes on hdmi plug status. Both plugged and unplugged cases are handled
 * Pause vod and audio case and cancel livestream case
 */
class PlayerHDMIAudioPlugReceiver(
  private val videoConfigProvider: PlayerVideoConfigProvider,
  private val coroutineScope: CoroutineScope,
  private val deviceDetection: DeviceDetection,
  private val errorReportingProvider: PlayerErrorReportingProvider,
  private val controlsApi: PlayerControlsApi = PlayerApi.controls
) : BroadcastReceiver() {

  /**
   * Set by register, and stays a no-op if register is never called or gets no callback.
   */
  private var playerStop : () -> Unit = {}

  override fun onReceive(context: Context?, intent: Intent?) {
    if(deviceDetection.isTV) {
      // Read here only for the breadcrumb; the coroutine reads the extra again for its own checks.
      val state = intent?.extras?.getInt(AudioManager.EXTRA_AUDIO_PLUG_STATE)
      errorReportingProvider.leaveBreadcrumb("PlayerHDMIAudioPlugReceiver::onReceive state=${state}")
      coroutineScope.launch {
        // If extras exist but lack the plug-state key, getInt returns 0, which is treated as
        // UNPLUGGED. A null intent or null extras matches neither branch.
        if (intent?.extras?.getInt(AudioManager.EXTRA_AUDIO_PLUG_STATE) == UNPLUGGED) {
          val config = videoConfigProvider.getVideoConfig()
          // VOD and audio are checked before livestream, so a config reporting both takes the
          // pause path. A null config does nothing.
          if ((config?.isVOD() == true) || (config?.isAudio() == true)) {
            controlsApi.pause()
          } else if (config?.isLivestream() == true) {
            playerStop()
          }
        } else if (intent?.extras?.getInt(AudioManager.EXTRA_AUDIO_PLUG_STATE) == PLUGGED) {
          if (controlsApi.isPlayingAd()) {
            controlsApi.play()
          }
        }
      }
    }
  }
  companion object {
    const val PLUGGED = 1
    const val UNPLUGGED = 0
  }

  /**
   * Registers the receiver for hdmi audio plug changes
   * @param context context to register receiver
   * @param playerStop callback to stop player
   */
  fun register(context: Context, playerStop : () -> Unit = {}) {
    this.playerStop = playerStop
    val filter = IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG)
    context.registerReceiver(this, filter)
  }
}
