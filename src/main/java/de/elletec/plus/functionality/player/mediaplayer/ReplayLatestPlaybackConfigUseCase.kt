/*
 * Reads the first value the media player's playback-config flow emits and sets it again, so the
 * current config is applied once more; nothing happens if the flow completes empty.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject

class ReplayLatestPlaybackConfigUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    suspend operator fun invoke() {
        mediaPlayer.getPlaybackConfig().firstOrNull()?.let { playbackConfig ->
            mediaPlayer.setPlaybackConfig(playbackConfig)
        }
    }
}
