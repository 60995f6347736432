/*
 * bindAudioService only calls MediaPlayer.prepare and adds no checks, state or return value of its
 * own.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import javax.inject.Inject

class BindAudioServiceUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    fun bindAudioService() {
        mediaPlayer.prepare()
    }
}
