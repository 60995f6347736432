package de.elletec.plus.functionality.music.abstractions

import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.DeviceRestrictionError
import de.elletec.plus.functionality.music.entities.OverallOfflineState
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
     * Observes the overall offline state of the specified album.
     *
     * @param album The [Album] to observe.
     */
    fun getAlbumOfflineState(album: Album): Flow<OverallOfflineState>

    /**
     * Observes the stored offline album.
     *
     * @param albumId The ID of the album to observe.
     */
    fun getAlbumById(albumId: String): Flow<LoadEvent<Album>>

    /**
     * Observes the overall offline state of the specified playlist.
     *
     * @param playlist The [Playlist] to observe.
     */
    fun getPlaylistOfflineState(playlist: Playlist): Flow<OverallOfflineState>

    /**
     * Observes the stored offline playlist.
     *
     * @param playlistId The ID of the playlist to observe.
     */
    fun getPlaylistById(playlistId: String): Flow<LoadEvent<Playlist>>

    /**
     * Observes the stored offline tracks.
     *
     * @param ids The IDs of the tracks.
     * @param context The [TrackContext] of the tracks.
     */
    fun getTracksByIds(ids: List<String>, context: TrackContext?): Flow<LoadEvent<List<Track>>>

    /**
     * Observes the offline download status of the specified tracks.
     *
     * @param tracksIds The IDs of the tracks to observe.
     */
    fun getTracksIdsWithOfflineState(tracksIds: List<TrackIds>): Flow<List<TrackIdWithOfflineState>>

    /**
     * Observes the offline playlists of the selected profile.
     */
    fun getAllPlaylists(): Flow<List<Playlist>>

    /**
     * Observes device restriction errors of offline operations.
     */
    fun observeOfflineStatus(): Flow<DeviceRestrictionError>

    /**
     * Observes the offline albums of the selected profile.
     */
    fun getAllAlbums(): Flow<List<Album>>

    /**
     * A Flow of errors that can occur during offline operations.
     */
    val error: Flow<*>

    /**
     * Resolves the local file path for a given download URL.
     *
     * @param url The download URL to resolve.
     */
    fun resolveDownloadPath(url: String): String?

    /**
     * Saves an album to the offline database.
     *
     * @param album The [Album] metadata to save.
     */
    suspend fun insertAlbum(album: Album)

    /**
     * Saves multiple tracks to the offline database and downloads them.
     *
     * @param tracks The list of tracks to save.
     */
    suspend fun insertAndDownloadTracks(tracks: List<Track>)

    /**
     * Saves a playlist to the offline database.
     *
     * @param playlist The [Playlist] metadata to save.
     */
    suspend fun updatePlaylist(playlist: Playlist)

    /**
     * Saves a playlist with its tracks (after registering it on the device).
     *
     * @param playlist The [Playlist] metadata.
     * @param tracks The list of tracks belonging to this playlist.
     */
    suspend fun insertPlaylist(playlist: Playlist, tracks: List<Track>)

    /**
     * Saves an album with its tracks (after registering it on the device).
     */
    suspend fun insertAlbum(album: Album, tracks: List<Track>)

    /**
     * Removes an album from the offline database.
     */
    suspend fun deleteAlbum(albumId: String)

    /**
     * Removes a playlist from the offline database.
     */
    suspend fun deletePlaylist(playlistId: String)

    /**
     * Removes tracks that no offline album or playlist still holds.
     */
    suspend fun safelyDeleteTracks(ids: List<String>)

    /**
     * Inserts a playlist into the offline database.
     */
    suspend fun insertPlaylist(playlist: Playlist)

    /**
     * Downloads a list of tracks.
     */
    fun deleteTracks(tracksIds: List<TrackIds>)
}
