/*
 * Returns to the previous track by delegating straight to the injected media player's previous
 * call.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import javax.inject.Inject

class PreviousTrackMediaPlayerUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    fun playPreviousTrack() {
        mediaPlayer.previous()
    }
}
