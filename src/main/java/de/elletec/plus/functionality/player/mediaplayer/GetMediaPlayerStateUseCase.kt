/*
 * Exposes the player's state as a nullable flow from MediaPlayer.getPlayerState. Null emissions
 * reach collectors as they are; nothing is filtered or mapped.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetMediaPlayerStateUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    fun getMediaPlayerState(): Flow<MediaPlayerState?> {
        return mediaPlayer.getPlayerState()
    }
}
