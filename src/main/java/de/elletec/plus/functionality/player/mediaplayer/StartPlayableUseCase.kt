/*
 * Turns a playable and its options into a MediaPlayer.PlaybackConfig and passes it to
 * setPlaybackConfig. For CBC video and audio, the playlist first goes through
 * MediaPlayableProgressRestorer at initialIndex, unless one of the conditions below skips that
 * step. Deezer playables are configured directly and return early. The when has no else, so the
 * compiler requires its branches to cover every MediaPlayerPlayable kind.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.cast.abstractions.CastConnectionController
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.player.mediaplayer.data.MediaPlayableProgressRestorer
import de.elletec.plus.functionality.utils.core.logger.Logger
import kotlin.time.Duration
import javax.inject.Inject

class StartPlayableUseCase @Inject internal constructor(
    private val mediaPlayer: MediaPlayer,
    private val progressRestorer: MediaPlayableProgressRestorer,
    private val castConnectionController: CastConnectionController,
    private val logger: Logger
) {

    suspend fun startPlayable(
        mediaPlayerPlayable: MediaPlayerPlayable,
        headless: Boolean,
        startPlayback: Boolean = true,
        initialIndex: Int = 0,
        shuffleMode: Boolean = false,
        isOffline: Boolean = false,
        ignoreRemoteMediaProgress: Boolean = false,
        startAtTime: Duration? = null,
        flowConfigId: String? = null,
        isFlow: Boolean = false,
        locally: Boolean = false
    ) {

        // Local playback requested while casting ends the cast session first
        if (locally && castConnectionController.isConnected()) {
            castConnectionController.stopCasting()
        }
        // Offline playables are started without restoring progress
        val playableWithUpdatedProgress = when (mediaPlayerPlayable) {
            is MediaPlayerPlayable.CbcVideo -> {
                // Only video honours ignoreRemoteMediaProgress; the audio branch never reads it.
                if (isOffline || ignoreRemoteMediaProgress) {
                    mediaPlayerPlayable
                } else {
                    // The restored playlist replaces the original through copy, and the playable's
                    // other fields stay as they were.
                    val playlist = progressRestorer.restoreProgressAt(mediaPlayerPlayable.playlist, initialIndex)
                    mediaPlayerPlayable.copy(playlist = playlist)
                }
            }

            is MediaPlayerPlayable.CbcAudio -> {
                val firstEntry = mediaPlayerPlayable.playlist.firstOrNull()
                // Only the first entry decides. A playlist that starts with an audiobook is left
                // untouched. An empty playlist gives null, which is not AUDIOBOOK, so the restorer
                // still runs on the empty list.
                if (isOffline || firstEntry?.cbcStreamType == CbcStreamType.AUDIOBOOK) {
                    mediaPlayerPlayable
                } else {
                    val playlist = progressRestorer.restoreProgressAt(mediaPlayerPlayable.playlist, initialIndex)
                    mediaPlayerPlayable.copy(playlist = playlist)
                }
            }

            is MediaPlayerPlayable.Deezer -> {
                // Unlike the CBC path, this config carries flowConfigId but not isOffline, so
                // isOffline takes PlaybackConfig's default.
                mediaPlayer.setPlaybackConfig(
                    MediaPlayer.PlaybackConfig(
                        mediaPlayerPlayable = mediaPlayerPlayable,
                        headless = headless,
                        startPlayback = startPlayback,
                        isFlow = isFlow,
                        flowConfigId = flowConfigId,
                        initialIndex = initialIndex,
                        shuffleMode = shuffleMode,
                        startAtTime = startAtTime
                    )
                )
                // Returning here skips the progress log and the shared setPlaybackConfig call
                // below.
                return
            }
        }
        logger.d(msg = "Playable With Updated Progress: $playableWithUpdatedProgress")
        // flowConfigId is not passed on this path; only the Deezer branch forwards it.
        mediaPlayer.setPlaybackConfig(
            MediaPlayer.PlaybackConfig(
                mediaPlayerPlayable = playableWithUpdatedProgress,
                headless = headless,
                startPlayback = startPlayback,
                isFlow = isFlow,
                initialIndex = initialIndex,
                shuffleMode = shuffleMode,
                startAtTime = startAtTime,
                isOffline = isOffline
            )
        )
    }
}
