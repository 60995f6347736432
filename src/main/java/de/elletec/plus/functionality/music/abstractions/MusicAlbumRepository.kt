package de.elletec.plus.functionality.music.abstractions

import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.utils.core.loading.LoadEvent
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
    fun fetchAlbum(albumId: String, refreshOnSubscribe: Boolean = false): Flow<LoadEvent<Album>>

    /**
     * Fetches an album track page.
     *
     * @param albumId The ID of the album.
     * @param endCursor The end cursor after which the page should be fetched.
     */
    fun fetchAlbumPage(albumId: String, endCursor: String?): Flow<LoadEvent<PagedMusicEntity<Track>>>
}
