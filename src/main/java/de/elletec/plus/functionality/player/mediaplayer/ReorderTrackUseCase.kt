/*
 * Hands a start and an end position, in that order, to the media player's setPlaybackRange call
 * without validating them.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import javax.inject.Inject

class ReorderTrackUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    fun reorderTrack(startPosition: Int, endPosition: Int) {
        mediaPlayer.setPlaybackRange(startPosition, endPosition)
    }
}
