package de.elletec.plus.functionality.music.abstractions

import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Provides favorites data for the current user.
 */
interface MusicFavoritesRepository {

    /**
     * Fetches the user's favorite playlists page by page.
     *
     * @param endCursor The endCursor after which the page should be fetched.
     * @param pageBatchSize The number of items per page.
     */
    fun fetchFavoritePlaylists(endCursor: String?, pageBatchSize: Int): Flow<LoadEvent<PagedMusicEntity<Playlist>>>

    /**
     * Fetches the user's favorite albums page by page.
     *
     * @param endCursor The endCursor after which the page should be fetched.
     * @param pageBatchSize The number of items per page.
     */
    fun fetchFavoriteAlbums(endCursor: String?, pageBatchSize: Int): Flow<LoadEvent<PagedMusicEntity<Album>>>

    /**
     * Fetches the user's favorite artists page by page.
     *
     * @param endCursor The endCursor after which the page should be fetched.
     * @param pageBatchSize The number of items per page.
     */
    fun fetchFavoriteArtists(endCursor: String?, pageBatchSize: Int): Flow<LoadEvent<PagedMusicEntity<Artist>>>
}
