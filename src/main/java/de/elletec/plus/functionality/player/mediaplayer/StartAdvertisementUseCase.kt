/*
 * Turns ad playback into a suspending call. It copies the track with the given ad slots put into
 * its player config and wraps it in a CbcVideo whose callback resumes the waiting coroutine. It
 * then hands that video to the player to start visibly at once, and suspends until the callback
 * fires.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.player.mediaplayer.entities.AdSlot
import de.elletec.plus.functionality.utils.core.logger.Logger
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import javax.inject.Inject

class StartAdvertisementUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
    private val logger: Logger,
) {
    suspend fun playAdvertisement(cbcTrack: CbcTrack, adSlots: List<AdSlot>) {
        suspendCancellableCoroutine { continuation ->
            val cbcVideo = MediaPlayerPlayable.CbcVideo(
                listOf(
                    cbcTrack.copy(
                        playerConfig = cbcTrack.playerConfig.copy(
                            adSlots = adSlots,
                        ),
                    ),
                ),
                true,
                {
                    // A continuation can be resumed only once, and a second resume throws. So a
                    // callback that comes after a resume or after cancellation is logged and
                    // dropped.
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    } else {
                        logger.e(msg = "advertisement already finished, ignoring callback")
                    }
                },
            )
            // The ad starts immediately.
            mediaPlayer.setPlaybackConfig(
                MediaPlayer.PlaybackConfig(
                    cbcVideo,
                    headless = false,
                    startPlayback = true,
                ),
            )
        }
    }
}
