/*
 * Fetches favorite playlists, albums and artists page by page from the Deezer data source. All
 * three methods share one shape: an optional endCursor and a page size go through unchanged, and
 * the source's stream comes back as is.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.abstractions.MusicFavoritesRepository
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.DeezerGraphQlDataSource

import javax.inject.Singleton
import javax.inject.Inject

@Singleton
internal class MusicFavoritesRepositoryImpl @Inject constructor(
    private val deezerDataSource: DeezerGraphQlDataSource
) : MusicFavoritesRepository {
    /**
     * No cursor is kept here, so each call must carry the cursor it continues from, while
     * pageBatchSize sets how many items the page asks for.
     */
    override fun fetchFavoritePlaylists(
        endCursor: String?,
        pageBatchSize: Int
    ) = deezerDataSource.getFavoritePlaylists(
        endCursor = endCursor,
        pageBatchSize = pageBatchSize
    )

    override fun fetchFavoriteAlbums(
        endCursor: String?,
        pageBatchSize: Int
    ) = deezerDataSource.getFavoriteAlbums(
        endCursor = endCursor,
        pageBatchSize = pageBatchSize
    )

    override fun fetchFavoriteArtists(
        endCursor: String?,
        pageBatchSize: Int
    ) = deezerDataSource.getFavoriteArtists(
        endCursor = endCursor,
        pageBatchSize = pageBatchSize
    )
}
