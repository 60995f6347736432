package de.elletec.plus.functionality.music.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import javax.inject.Inject

/**
 * Written from its factory and callers (Add/RemoveTrackToFavoritesUseCase): the player fetches the
 * current track's metadata again, so a changed favourite state shows.
 */
class InvalidateCurrentMediaMetadataUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    operator fun invoke() = mediaPlayer.invalidateCurrentMediaMetadata()
}
