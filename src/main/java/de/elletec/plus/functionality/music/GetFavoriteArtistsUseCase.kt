/*
 * Fetches one page of favorite artists from MusicFavoritesRepository.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicFavoritesRepository
import javax.inject.Inject

class GetFavoriteArtistsUseCase @Inject constructor(private val favoritesRepository: MusicFavoritesRepository) {
    /**
     * endCursor, which may be null, and pageBatchSize reach the repository unchanged.
     */
    fun favoriteArtists(
        endCursor: String?,
        pageBatchSize: Int,
    ) = favoritesRepository.fetchFavoriteArtists(endCursor, pageBatchSize)
}
