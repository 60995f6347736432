/*
 * Exposes the favorite-updates observation of MusicPlaylistRepository and forwards the call
 * without filtering or mapping its result.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import javax.inject.Inject

class GetFavoriteUpdatesUseCase @Inject constructor(private val musicPlaylistRepository: MusicPlaylistRepository) {
    fun favoriteUpdates() = musicPlaylistRepository.observeFavoriteUpdates()
}
