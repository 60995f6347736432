/*
 * Declares local storage of music playlists, albums and tracks, scoped per profile where a profile
 * id is passed. Save, download and delete calls suspend, while the observe calls return flows that
 * callers collect for ongoing updates.
 */
package de.elletec.plus.interactor.datasources

import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackContext
import kotlinx.coroutines.flow.Flow

interface LocalMusicDatasource {
    suspend fun savePlaylist(playlist: Playlist, profileId: String)

    suspend fun saveAlbum(album: Album, profileId: String)

    /**
     * Emits nullable values, so a collector must handle a playlist that is not stored.
     */
    fun observePlaylist(id: String): Flow<Playlist?>

    fun observeAlbum(id: String): Flow<Album?>

    /**
     * Differs from observePlaylist only by also taking a profile id.
     */
    fun observePlaylistState(id: String, profileId: String): Flow<Playlist?>

    fun observeAlbumState(id: String, profileId: String): Flow<Album?>

    fun observePlaylists(): Flow<List<Playlist>>

    fun observeAlbums(): Flow<List<Album>>

    fun observeDownloadedPlaylists(profileId: String): Flow<List<Playlist>>

    fun observeDownloadedAlbums(profileId: String): Flow<List<Album>>

    /**
     * Tracks are looked up by id within the given track context (none: each track is its own).
     */
    fun observeTracks(ids: List<String>, trackContext: TrackContext?): Flow<List<Track>>

    /**
     * Only playlists get a per-profile download call here. Tracks are downloaded as objects but
     * deleted by id alone.
     */
    suspend fun downloadPlaylist(playlist: Playlist, profileId: String)
    suspend fun downloadTracks(tracks: List<Track>)
    suspend fun deleteTracks(tracks: List<String>)

    suspend fun deletePlaylist(playlistId: String, profileId: String)
    suspend fun deleteAlbum(id: String, profileId: String)
}
