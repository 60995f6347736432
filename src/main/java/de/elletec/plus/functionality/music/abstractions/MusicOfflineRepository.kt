package de.elletec.plus.functionality.music.abstractions

import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackContext
import de.elletec.plus.functionality.music.entities.TrackIdWithOfflineState
import de.elletec.plus.functionality.music.entities.TrackIds
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Repository for managing offline music content.
 *
 * This repository provides functionality to download, remove, and manage offline versions of albums,
 * playlists, and tracks. It also allows observing the status of these operations.
 */
interface MusicOfflineRepository {

    /**
     * Downloads the specified album for offline use.
     *
     * @param album The [Album] to download.
     */
    fun downloadAlbum(album: Album): Flow<*>

    /**
     * Observes the offline download status of the specified album.
     *
     * @param albumId The ID of the album to observe.
     */
    fun observeAlbum(albumId: String): Flow<*>

    /**
     * Downloads the specified playlist for offline use.
     *
     * @param playlist The [Playlist] to download.
     */
    fun downloadPlaylist(playlist: Playlist): Flow<*>

    /**
     * Observes the offline download status of the specified playlist.
     *
     * @param playlistId The ID of the playlist to observe.
     */
    fun observePlaylist(playlistId: String): Flow<*>

    /**
     * Downloads the specified tracks for offline use.
     *
     * @param ids The IDs of the tracks to download.
     * @param trackContext The [TrackContext] of the tracks.
     */
    fun downloadTracks(ids: List<String>, trackContext: TrackContext?): Flow<LoadEvent<List<Track>>>

    /**
     * Observes the offline download status of the specified tracks.
     *
     * @param tracksIds The IDs of the tracks to observe.
     */
    fun observeTracks(tracksIds: List<TrackIds>): Flow<List<TrackIdWithOfflineState>>

    /**
     * Observes changes in the overall offline queue.
     */
    fun observeOfflineQueue(): Flow<LoadEvent<List<Playlist>>>

    /**
     * Observes the offline status of all tracks.
     */
    val offlineStatus: Flow<*>

    /**
     * Observes all active offline downloads.
     */
    fun observeDownloads(): Flow<LoadEvent<List<Album>>>

    /**
     * A Flow of errors that can occur during offline operations.
     */
    val error: Flow<*>

    /**
     * Resolves the local file path for a given download URL.
     *
     * @param url The download URL to resolve.
     */
    fun getDownloadPath(url: String): String?

    /**
     * Saves an album to the offline database.
     *
     * @param album The [Album] metadata to save.
     */
    suspend fun saveAlbum(album: Album)

    /**
     * Saves multiple tracks to the offline database.
     *
     * @param tracks The list of tracks to save.
     */
    suspend fun saveTracks(tracks: List<Track>)

    /**
     * Saves a playlist to the offline database.
     *
     * @param playlist The [Playlist] metadata to save.
     */
    suspend fun savePlaylist(playlist: Playlist)

    /**
     * Saves tracks associated with a playlist.
     *
     * @param playlist The [Playlist] metadata.
     * @param tracks The list of tracks belonging to this playlist.
     */
    suspend fun savePlaylistTracks(playlist: Playlist, tracks: List<*>)

    /**
     * Saves tracks associated with an album.
     */
    suspend fun saveAlbumTracks(album: Album, tracks: List<Track>)

    /**
     * Removes an album from the offline database.
     */
    suspend fun removeAlbum(albumId: String)

    /**
     * Removes a playlist from the offline database.
     */
    suspend fun removePlaylist(playlistId: String)

    /**
     * Removes tracks from the offline database.
     */
    suspend fun removeTracks(ids: List<String>)

    /**
     * Deletes a playlist from the offline database.
     */
    suspend fun deletePlaylist(playlist: Playlist)

    /**
     * Deletes a list of tracks from the offline database.
     */
    fun deleteTracks(tracksIds: List<TrackIds>)
}
