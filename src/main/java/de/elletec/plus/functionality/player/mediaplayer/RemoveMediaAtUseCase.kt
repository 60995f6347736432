/*
 * Hands the given index unchanged to the media player's playAt call, without checking its range
 * first.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import javax.inject.Inject

class RemoveMediaAtUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    fun removeMediaAt(index: Int) {
        mediaPlayer.playAt(index)
    }
}
