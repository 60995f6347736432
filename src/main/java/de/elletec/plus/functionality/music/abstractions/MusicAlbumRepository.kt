package de.elletec.plus.functionality.music.abstractions

import kotlinx.coroutines.flow.Flow

/**
 * Handles the album page data for the music tab.
 */
interface MusicAlbumRepository {

    /**
     * Fetches an album page.
     *
     * @param albumId The ID of the album.
     * @param refreshOnSubscribe If `true` the album will be refreshed. *Default: false*
     */
    fun fetchAlbum(albumId: String, refreshOnSubscribe: Boolean = false): Flow<*>

    /**
     * Fetches an album track page.
     *
     * @param albumId The ID of the album.
     * @param endCursor The end cursor after which the page should be fetched.
     */
    fun fetchAlbumPage(albumId: String, endCursor: String?): Flow<*>
}
