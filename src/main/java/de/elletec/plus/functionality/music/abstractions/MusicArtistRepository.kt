package de.elletec.plus.functionality.music.abstractions

import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Provides artist data for the music module.
 *
 * This repository handles fetching artist batches, artist profiles, and related albums.
 */
interface MusicArtistRepository {

    /**
     * Fetches a batch of artists for a given artist id.
     *
     * @param artistId The ID of the artist.
     * @param batchSize The number of items per batch.
     */
    fun fetchArtistBatch(artistId: String, batchSize: Int): Flow<LoadEvent<List<Artist>>>

    /**
     * Fetches an artist by id.
     *
     * @param artistId The ID of the artist.
     */
    fun fetchArtist(artistId: String): Flow<LoadEvent<Artist>>

    /**
     * Fetches albums associated with the artist.
     *
     * @param artistId The ID of the artist.
     * @param endCursor (Optional) The end cursor after which the albums should be fetched.
     * @param batchSize (Optional) The number of items per page.
     */
    fun fetchAlbumsByArtist(artistId: String, endCursor: String? = null, batchSize: Int? = null): Flow<LoadEvent<PagedMusicEntity<Album>>>
}
