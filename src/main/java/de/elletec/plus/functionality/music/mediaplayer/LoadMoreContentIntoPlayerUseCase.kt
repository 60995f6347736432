package de.elletec.plus.functionality.music.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import javax.inject.Inject

/**
 * Written from its factory and its caller (the queue list scrolled near its end): the player adds
 * the next page of the content it plays to its queue.
 */
class LoadMoreContentIntoPlayerUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    operator fun invoke() = mediaPlayer.loadMoreContent()
}
