/*
 * Fetches one page of favorite albums from MusicFavoritesRepository.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicFavoritesRepository
import javax.inject.Inject

class GetFavoriteAlbumsUseCase @Inject constructor(private val favoritesRepository: MusicFavoritesRepository) {
    /**
     * endCursor, which may be null, and pageBatchSize reach the repository unchanged.
     */
    fun favoriteAlbums(
        endCursor: String?,
        pageBatchSize: Int,
    ) = favoritesRepository.fetchFavoriteAlbums(endCursor, pageBatchSize)
}
