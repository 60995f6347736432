/*
 * Forwards an unbind request for the audio service to the injected MediaPlayer, keeping no state
 * of its own.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import javax.inject.Inject

class UnbindAudioServiceUseCase @Inject constructor(private val mediaPlayer: MediaPlayer) {

    fun unbindAudioService() {
        mediaPlayer.unbindAudioService()
    }
}
