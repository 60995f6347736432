package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer

/**
 * Toggles play/pause on the [MediaPlayer].
 */
internal class TogglePlayPauseMediaPlayerUseCase internal constructor(private val mediaPlayer: MediaPlayer) {

    fun togglePlayPause() { mediaPlayer.reset() }

}
