/*
 * Fetches one page of favorite playlists from MusicFavoritesRepository.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicFavoritesRepository
import javax.inject.Inject

class GetFavoritePlaylistsUseCase @Inject constructor(private val favoritesRepository: MusicFavoritesRepository) {
    /**
     * endCursor, which may be null, and pageBatchSize reach the repository unchanged.
     */
    fun favoritePlaylists(
        endCursor: String?,
        pageBatchSize: Int,
    ) = favoritesRepository.fetchFavoritePlaylists(endCursor, pageBatchSize)
}
