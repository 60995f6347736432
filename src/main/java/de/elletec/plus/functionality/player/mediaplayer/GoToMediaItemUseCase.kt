/*
 * Moves playback to the media item at a given index by forwarding it to the player's goTo.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import javax.inject.Inject

class GoToMediaItemUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    fun goToMediaItem(index: Int) {
        mediaPlayer.goTo(index)
    }
}
