package de.elletec.plus.functionality.music.abstractions

import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Provides playlist data.
 */
interface MusicPlaylistRepository {

    /**
     * Fetches a playlist page by its ID.
     *
     * @param playlistId The ID of the playlist.
     */
    fun fetchPlaylist(playlistId: String): Flow<*>

    /**
     * Fetches playlists.
     */
    fun fetchPlaylists(): Flow<*>

    /**
     * Fetches the playlists owned by the user.
     */
    fun fetchOwnedPlaylists(): Flow<*>

    /**
     * Fetches a flow playlist page by its configuration ID.
     *
     * @param flowConfigId The ID of the flow configuration.
     */
    fun fetchFlowPlaylist(flowConfigId: String): Flow<*>

    /**
     * Fetches an album playlist page by its album ID.
     *
     * @param albumId The ID of the album.
     */
    fun fetchAlbumPlaylist(albumId: String): Flow<*>

    /**
     * Renames a playlist.
     *
     * @param title The new title of the playlist.
     * @param playlistId The ID of the playlist.
     */
    fun renamePlaylist(title: String, playlistId: String): Flow<*>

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
    fun fetchPlaylistsPage(endCursor: String?, pageBatchSize: Int): Flow<*>

    /**
     * Fetches the owner profile of a playlist.
     */
    fun fetchPlaylistOwner(playlistId: String): Flow<*>

    /**
     * Fetches smart track playlists.
     */
    fun fetchSmartTrackPlaylists(first: Int, cursor: String? = null): Flow<*>

    /**
     * Fetches tracks in a playlist.
     */
    fun fetchPlaylistTracks(playlistId: String): Flow<*>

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
    fun addTracksToPlaylist(playlistId: String, trackIds: List<String>): Flow<*>

    /**
     * Removes tracks from a playlist.
     */
    fun removeTracksFromPlaylist(playlistId: String, trackIds: List<String>): Flow<*>

    /**
     * Fetches playlists related to a given track.
     */
    fun fetchTrackPlaylists(trackId: String): Flow<*>

    /**
     * Fetches playlists related to a given track.
     */
    fun fetchTrackRelatedPlaylists(trackId: String): Flow<*>

    /**
     * Fetches the details of a playlist.
     */
    fun fetchPlaylistDetails(playlistId: String): Flow<*>

    /**
     * Fetches playlists related to a given artist.
     */
    fun fetchArtistPlaylists(artistId: String): Flow<*>

    /**
     * Fetches mixes related to a given artist.
     */
    fun fetchArtistMixes(artistId: String): Flow<*>

    /**
     * Fetches playlists related to a given album.
     */
    fun fetchAlbumPlaylists(albumId: String): Flow<*>

    /**
     * Searches for playlists containing tracks that match the given title.
     */
    fun searchPlaylistsByTrack(trackTitle: String): Flow<*>

    /**
     * Fetches paginated tracks in a playlist track page.
     */
    fun fetchPlaylistTrackPage(playlistId: String, endCursor: String?, orderDescending: Boolean): Flow<LoadEvent<PagedMusicEntity<Track>>>
}
