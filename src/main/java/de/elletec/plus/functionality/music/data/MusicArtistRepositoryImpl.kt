/*
 * Serves artist data (related artists, one artist and the artist's albums) from the Deezer GraphQL
 * data source. Each call takes the source's untyped flow, casts it to load events of the matching
 * query data and runs a mapper on the success payload. Loading and Error events pass through
 * untouched, so only Success is reshaped, and a mapper that yields null turns the event into a
 * parsing error.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.abstractions.MusicArtistRepository
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.DeezerGraphQlDataSource
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetAlbumsByArtistQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetArtistQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetRelatedArtistsQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.albumsByArtistResult
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.getRelatedArtists
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.artistFromArtistQuery
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import javax.inject.Singleton
import javax.inject.Inject

@Singleton
internal class MusicArtistRepositoryImpl @Inject constructor(
    private val deezerDataSource: DeezerGraphQlDataSource
) : MusicArtistRepository {

    /**
     * Asks for one batch of batchSize related artists and reshapes the query data with
     * getRelatedArtists, given the data and an empty list; a null result becomes
     * Error(CoreError.Client.Parsing) through mapLoaded.
     */
    override fun fetchArtistBatch(
        artistId: String,
        batchSize: Int
    ) = deezerDataSource.getRelatedArtists(
        artistId = artistId,
        batchSize = batchSize
    ).mapLoaded { data: GetRelatedArtistsQuery.Data -> getRelatedArtists(data, emptyList()) }

    // The artist's own query (the decompiled body called removeArtistFromFavorites here).
    override fun fetchArtist(artistId: String) =
        deezerDataSource.getArtist(artistId).mapLoaded { data: GetArtistQuery.Data -> data.artist?.artistFromArtistQuery() }

    /**
     * endCursor and batchSize may both be null and are forwarded as given; albumsByArtistResult
     * gets the query data plus an empty list, and its non-null result becomes the Success payload.
     */
    override fun fetchAlbumsByArtist(
        artistId: String,
        endCursor: String?,
        batchSize: Int?
    ) = deezerDataSource.getAlbumsByArtist(
        artistId = artistId,
        endCursor = endCursor,
        batchSize = batchSize
    ).mapLoaded { data: GetAlbumsByArtistQuery.Data -> albumsByArtistResult(data, emptyList()) }

    /** The data source's flows are untyped: maps the [LoadEvent] of data [D]; a missing result is a parsing error. */
    @Suppress("UNCHECKED_CAST")
    private fun <D, T> Flow<*>.mapLoaded(transform: suspend (D) -> T?): Flow<LoadEvent<T>> = (this as Flow<LoadEvent<D>>).map { event ->
        when (event) {
            is LoadEvent.Success -> transform(event.data)?.let { LoadEvent.Success(it) } ?: LoadEvent.Error(CoreError.Client.Parsing)
            is LoadEvent.Error -> event
            // Loading carries no data, so it is re-emitted as is and only Success reaches the
            // transform. For example, a GetArtistQuery success whose artist is null makes
            // artistFromArtistQuery unreachable, the transform returns null, and the event becomes
            // Error(CoreError.Client.Parsing).
            LoadEvent.Loading -> LoadEvent.Loading
        }
    }
}
