package de.elletec.plus.functionality.music.abstractions

import de.elletec.plus.functionality.music.entities.AddToPlaylistResult
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.FavoriteChange
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.functionality.music.entities.SmartTrackPlaylist
import kotlinx.coroutines.flow.Flow

/**
 * Provides playlist data.
 */
interface MusicPlaylistRepository {

    /**
     * Removes a playlist from the favorites.
     *
     * @param playlistId The ID of the playlist.
     */
    fun removePlaylistFromFavorites(playlistId: String): Flow<LoadEvent<Playlist>>

    /**
     * Fetches playlists.
     */
    fun fetchPlaylists(): Flow<LoadEvent<List<Track>>>

    /**
     * Observes the favorite changes of loaded playlists, albums, tracks and artists.
     */
    fun observeFavoriteUpdates(): Flow<FavoriteChange>

    /**
     * Fetches a flow playlist page by its configuration ID.
     *
     * @param flowConfigId The ID of the flow configuration.
     */
    fun fetchFlowPlaylist(flowConfigId: String): Flow<LoadEvent<List<Track>>>

    /**
     * Removes an album from the favorites.
     *
     * @param albumId The ID of the album.
     */
    fun removeAlbumFromFavorites(albumId: String): Flow<LoadEvent<Album>>

    /**
     * Renames a playlist.
     *
     * @param title The new title of the playlist.
     * @param playlistId The ID of the playlist.
     */
    fun renamePlaylist(title: String, playlistId: String): Flow<LoadEvent<Playlist?>>

    /**
     * Fetches a page of tracks for a playlist.
     *
     * @param playlistId The ID of the playlist.
     * @param endCursor The end cursor after which the page should be fetched.
     */
    fun fetchPlaylistPage(playlistId: String, endCursor: String?): Flow<LoadEvent<PagedMusicEntity<Track>>>

    /**
     * Fetches a paginated list of playlists.
     *
     * @param endCursor The end cursor after which the page should be fetched.
     * @param pageBatchSize The number of items per page.
     */
    fun fetchPlaylistsPage(endCursor: String?, pageBatchSize: Int): Flow<LoadEvent<PagedMusicEntity<Playlist>>>

    /**
     * Fetches the owner profile of a playlist.
     */
    fun fetchPlaylistOwner(playlistId: String): Flow<LoadEvent<SmartTrackPlaylist>>

    /**
     * Fetches smart track playlists.
     */
    fun fetchSmartTrackPlaylists(first: Int, cursor: String? = null): Flow<LoadEvent<List<SmartTrackPlaylist>>>

    /**
     * Deletes a playlist.
     */
    fun deletePlaylist(playlistId: String): Flow<LoadEvent<Boolean>>

    /**
     * Fetches recently shown or played playlists.
     */
    fun fetchRecentPlaylists(): Flow<*>

    /**
     * Fetches a summary of a playlist.
     */
    fun fetchPlaylistSummary(playlistId: String): Flow<LoadEvent<Playlist>>

    /**
     * Adds tracks to a playlist.
     */
    fun addTracksToPlaylist(playlistId: String, trackIds: List<String>): Flow<LoadEvent<AddToPlaylistResult>>

    /**
     * Removes tracks from a playlist.
     */
    fun removeTracksFromPlaylist(trackIds: List<String>, playlistId: String): Flow<LoadEvent<List<String>>>

    /**
     * Removes a track from the favorites.
     */
    fun removeTrackFromFavorites(trackId: String): Flow<LoadEvent<Track>>

    /**
     * Adds a track to the favorites.
     */
    fun addTrackToFavorites(trackId: String): Flow<LoadEvent<Track>>

    /**
     * Adds a playlist to the favorites.
     */
    fun addPlaylistToFavorites(playlistId: String): Flow<LoadEvent<Playlist>>

    /**
     * Removes an artist from the favorites.
     */
    fun removeArtistFromFavorites(artistId: String): Flow<LoadEvent<Artist>>

    /**
     * Adds an artist to the favorites.
     */
    fun addArtistToFavorites(artistRrn: String): Flow<LoadEvent<Artist>>

    /**
     * Adds an album to the favorites.
     */
    fun addAlbumToFavorites(albumId: String): Flow<LoadEvent<Album>>

    /**
     * Creates a playlist with the given title.
     */
    fun createPlaylist(title: String): Flow<LoadEvent<Playlist?>>

    /**
     * Fetches paginated tracks in a playlist track page.
     */
    fun fetchPlaylistTrackPage(playlistId: String, endCursor: String?, orderDescending: Boolean): Flow<LoadEvent<PagedMusicEntity<Track>>>

    /**
     * Fetches the playlist of the user's favorite tracks.
     */
    fun fetchFavoriteTracksPlaylist(): Flow<LoadEvent<Playlist?>>
}
