/*
 * Listens for "media_control" broadcasts, reads the control_type extra, and turns it into play,
 * pause or a seek on the player controls, each launched as a coroutine in the given scope. The
 * actions built by PlayerPictureInPictureActionsGenerator send these broadcasts. Call register
 * before actions can arrive and unregister afterwards. Every action is skipped while an ad plays,
 * and a NoPlayerException is reported instead of thrown.
 */
package de.cyletra.player.ui.pip

import android.annotation.TargetApi
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import de.cyletra.player.ui.core.PlayerUiPreferences
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.PlayerControlsApi
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.exception.NoPlayerException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

@TargetApi(Build.VERSION_CODES.O)
class PlayerPictureInPictureActionReceiver constructor(
    private val coroutineScope: CoroutineScope,
    private val playerUiPreferences: PlayerUiPreferences,
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val controls: PlayerControlsApi = PlayerApi.controls,
    private val sdkVersion: Int,
) {

    /**
     * Set by register and cleared by unregister, so unregister does nothing when no registration
     * happened.
     */
    private var registered = false
    private val controlReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null || intent.action != "media_control") return
            // A missing extra yields 0, which matches no branch below, so the broadcast is
            // dropped.
            val controlType =
                intent.getIntExtra("control_type", 0)

            // 1 = play, 2 = pause, 3 = fast forward, 4 = rewind
            when (controlType) {
                3 -> fastForward()
                4 -> rewind()
                2 -> pause()
                1 -> play()
            }
        }

        private fun pause() {
            coroutineScope.launch {
                try {
                    // During an ad the coroutine ends without touching the controls.
                    if (controls.isPlayingAd()) return@launch

                    controls.pause()
                } catch (e: NoPlayerException) {
                    errorReportingProvider.report(e, "trying to pause fails")
                }
            }
        }

        private fun play() {
            coroutineScope.launch {
                try {
                    if (controls.isPlayingAd()) return@launch

                    controls.play()
                } catch (e: NoPlayerException) {
                    errorReportingProvider.report(e, "trying to play fails")
                }
            }
        }

        private fun rewind() {
            coroutineScope.launch {
                try {
                    if (controls.isPlayingAd()) return@launch

                    // Example: a skip size of 10000 ms seeks by -10000, moving 10 seconds back. A
                    // size of 0 or below skips the seek.
                    val rewindMilliSeconds = playerUiPreferences.getSkipSize().skipInMilliSeconds

                    if (rewindMilliSeconds > 0) {
                        controls.seekToOffset(-rewindMilliSeconds)
                    }
                } catch (e: NoPlayerException) {
                    errorReportingProvider.report(e, "trying to rewind fails")
                }
            }
        }

        private fun fastForward() {
            coroutineScope.launch {
                try {
                    if (controls.isPlayingAd()) return@launch

                    val fastForwardMilliSeconds =
                        playerUiPreferences.getSkipSize().skipInMilliSeconds

                    // Uses the same skip size as rewind, but as a positive offset.
                    if (fastForwardMilliSeconds > 0) {
                        controls.seekToOffset(fastForwardMilliSeconds)
                    }
                } catch (e: NoPlayerException) {
                    errorReportingProvider.report(e, "trying to fast forward fails")
                }
            }
        }
    }

    private fun registerReceiver(applicationContext: Context) {
        applicationContext.registerReceiver(
            controlReceiver,
            IntentFilter("media_control")
        )
    }

    private fun registerReceiverWithFlags(applicationContext: Context) {
        applicationContext.registerReceiver(
            controlReceiver,
            IntentFilter("media_control"),
            Context.RECEIVER_EXPORTED
        )
    }

    fun register(applicationContext: Context) {
        // From Android 13 the overload that takes flags is used and marks the receiver exported.
        // Older versions use the plain overload, which has no flags parameter.
        if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiverWithFlags(applicationContext)
        } else {
            registerReceiver(applicationContext)
        }

        registered = true
    }

    fun unregister(applicationContext: Context) {
        if (registered) {
            try {
                applicationContext.unregisterReceiver(controlReceiver)
            } catch (caughtException: IllegalStateException) {
                Timber.w(caughtException, "PiP Receiver is not registered... Skipping unregister...")
            } finally {
                // Runs even when unregistering throws, so the flag never stays set after an
                // attempt.
                registered = false
            }
        }
    }
}
