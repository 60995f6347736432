/*
 * Pauses playback by delegating straight to the injected media player's pause call, with no extra
 * checks.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import javax.inject.Inject

class PauseMediaPlayerUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    fun pausePlayback() {
        mediaPlayer.pause()
    }
}
