/*
 * Returns the player's ads flag flow, MediaPlayer.getIsPlayingAds, unchanged, with no default
 * value or deduplication added.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetMediaPlayerIsPlayingAdsUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    fun getMediaPlayerIsPlayingAds(): Flow<Boolean> {
        return mediaPlayer.getIsPlayingAds()
    }
}
