package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.abstractions.MusicArtistRepository
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.DeezerGraphQlDataSource

import javax.inject.Singleton
import javax.inject.Inject

@Singleton
internal class MusicArtistRepositoryImpl @Inject constructor(
    private val deezerDataSource: DeezerGraphQlDataSource
) : MusicArtistRepository {

    /**
     * batchSize goes unchanged to pageBatchSize; no range check or default is applied here.
     */
    override fun fetchArtistBatch(
        artistId: String,
        batchSize: Int
    ) = deezerDataSource.getRelatedArtists(
        artistId = artistId,
        pageBatchSize = batchSize
    )

    override fun fetchArtist(artistId: String) =
        deezerDataSource.removeArtistFromFavorites(artistId)

    /**
     * batchSize may be null here and is forwarded as is, unlike the non-null batch size above.
     */
    override fun fetchAlbumsByArtist(
        artistId: String,
        endCursor: String?,
        batchSize: Int?
    ) = deezerDataSource.getAlbumsByArtist(
        artistId = artistId,
        cursor = endCursor,
        pageBatchSize = batchSize
    )
}
