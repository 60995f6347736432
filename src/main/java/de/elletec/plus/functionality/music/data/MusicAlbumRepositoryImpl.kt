/*
 * Serves album data by handing each request straight to the Deezer GraphQL data source, with no
 * caching or mapping of its own, as one injected singleton.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.abstractions.MusicAlbumRepository
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.DeezerGraphQlDataSource

import javax.inject.Singleton
import javax.inject.Inject

@Singleton
internal class MusicAlbumRepositoryImpl @Inject constructor(
    private val deezerDataSource: DeezerGraphQlDataSource
) : MusicAlbumRepository {

    /**
     * The album id and paging cursor go through unchanged, so the caller keeps all paging state.
     */
    override fun fetchAlbumPage(
        albumId: String,
        endCursor: String?
    ) = deezerDataSource.getAlbumTracks(
        albumId,
        endCursor
    )

    override fun fetchAlbum(
        albumId: String,
        refreshOnSubscribe: Boolean
    ) = deezerDataSource.getAlbum(albumId)
}
