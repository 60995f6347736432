/*
 * Exposes one action whose only effect is a call to reset on the injected MediaPlayer; it reads
 * and keeps no state.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import javax.inject.Inject

/**
 * Toggles play/pause on the [MediaPlayer].
 */
class TogglePlayPauseMediaPlayerUseCase @Inject constructor(private val mediaPlayer: MediaPlayer) {

    fun togglePlayPause() { mediaPlayer.reset() }

}
