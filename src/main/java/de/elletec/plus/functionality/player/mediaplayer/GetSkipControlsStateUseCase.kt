/*
 * Exposes the skip controls state exactly as the injected media player reports it, with no
 * transformation.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import javax.inject.Inject

class GetSkipControlsStateUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    fun getSkipControlsState() = mediaPlayer.getSkipControlsState()
}
