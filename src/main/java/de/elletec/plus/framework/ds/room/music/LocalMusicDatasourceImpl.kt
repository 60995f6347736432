/*
 * Stores offline albums, playlists and tracks through the Room DAO and maps its rows to and from
 * the music domain entities. Suspend writes run inside withContext on the injected ioDispatcher.
 * Reads return the DAO's flows mapped to entities, except the track lookup, which builds its own
 * flow. The interface overrides only delegate to the public helpers. Albums and playlists are
 * scoped by profileId, while tracks are stored and deleted by id alone.
 */
package de.elletec.plus.framework.ds.room.music

import javax.inject.Inject

import de.elletec.plus.framework.ds.room.AppDatabase
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackContext
import de.elletec.plus.interactor.datasources.LocalMusicDatasource
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

@Singleton
class LocalMusicDatasourceImpl @Inject constructor(roomDB: AppDatabase, private val ioDispatcher: CoroutineDispatcher) :
        LocalMusicDatasource {

    /**
     * The DAO is fetched once at construction and shared by every method.
     */
    private val dao = roomDB.offlineMusicDao()

    override suspend fun deleteAlbum(id: String, profileId: String) {
        withContext(ioDispatcher) { dao.deleteAlbum(id, profileId) }
    }

    override suspend fun deletePlaylist(id: String, profileId: String) {
        withContext(ioDispatcher) { dao.deletePlaylist(id, profileId) }
    }

    suspend fun updatePlaylist(playlist: Playlist, profileId: String) {
        withContext(ioDispatcher) { dao.updatePlaylist(playlist.toDb(profileId)) }
    }

    suspend fun insertAlbum(album: Album, profileId: String) {
        withContext(ioDispatcher) { dao.insertAlbum(album.toDb(profileId)) }
    }

    suspend fun insertTracks(tracks: List<Track>) {
        withContext(ioDispatcher) { dao.insertTracks(tracks.map { it.toDb() }) }
    }

    suspend fun insertPlaylist(playlist: Playlist, profileId: String) {
        withContext(ioDispatcher) { dao.insertPlaylist(playlist.toDb(profileId)) }
    }

    suspend fun deleteTracksByIds(ids: List<String>) {
        withContext(ioDispatcher) { dao.deleteTracksByIds(ids) }
    }

    /**
     * Scans the albums of every profile and takes the first row whose id matches, in DAO order. It
     * emits null while no album with that id is stored.
     */
    override fun observeAlbum(id: String) = dao.getAllAlbums().map { list -> list.firstOrNull { it.id == id }?.toAlbum() }

    /**
     * Passes a null context, so the track carries no TrackContext.
     */
    fun getTrackById(id: String) = dao.getTrack(id).map { it?.toTrack(null) }

    fun getAllProfilesPlaylists() = dao.getAllPlaylists().map { list -> list.map { it.toPlaylist() } }

    fun getPlaylistById(id: String, profileId: String) = dao.getPlaylist(id, profileId).map { it?.toPlaylist() }

    fun getAllProfilesAlbums() = dao.getAllAlbums().map { list -> list.map { it.toAlbum() } }

    /**
     * Emits exactly one list and does not re-emit when the tables change later. For an empty ids
     * list it runs no query and emits an empty list.
     */
    fun getTracksByIds(ids: List<String>, context: TrackContext?) = flow {
        val dbTracks = withContext(ioDispatcher) {
            val tracks: MutableList<OfflineMusicTrackDB> = mutableListOf()
            // Query the tracks in batches of 100 ids
            ids.chunked(100).forEach {
                tracks.addAll(dao.getTracksByIds(it))
            }
            return@withContext tracks
        }

        val resultTracks = dbTracks.map { it.toTrack(context) }
        // If two rows share an id, associateBy keeps the last one.
        val dbTrackMap = resultTracks.associateBy { it.id }
        // Keep the order of the requested ids, skipping those not stored
        emit(ids.mapNotNull { dbTrackMap[it] })
    }

    fun getAlbumById(id: String, profileId: String) = dao.getAlbum(id, profileId).map { it?.toAlbum() }

    fun getAllAlbums(profileId: String) = dao.getAlbumsForProfile(profileId).map { list -> list.map { it.toAlbum() } }

    fun getAllPlaylists(profileId: String) = dao.getPlaylistsForProfile(profileId).map { list -> list.map { it.toPlaylist() } }
    /**
     * Saving a playlist goes through the DAO update. Only downloadPlaylist inserts.
     */
    override suspend fun savePlaylist(playlist: Playlist, profileId: String) = updatePlaylist(playlist, profileId)

    override suspend fun saveAlbum(album: Album, profileId: String) = insertAlbum(album, profileId)

    /**
     * Searches across all profiles and returns the first playlist with that id, or null.
     */
    override fun observePlaylist(id: String) = getAllProfilesPlaylists().map { list -> list.firstOrNull { it.id == id } }

    override fun observePlaylistState(id: String, profileId: String) = getPlaylistById(id, profileId)

    override fun observeAlbumState(id: String, profileId: String) = getAlbumById(id, profileId)

    override fun observePlaylists() = getAllProfilesPlaylists()

    override fun observeAlbums() = getAllProfilesAlbums()

    override fun observeDownloadedPlaylists(profileId: String) = getAllPlaylists(profileId)

    override fun observeDownloadedAlbums(profileId: String) = getAllAlbums(profileId)

    /**
     * Delegates to getTracksByIds, so the result is a one-shot snapshot rather than a live query.
     */
    override fun observeTracks(ids: List<String>, trackContext: TrackContext?) = getTracksByIds(ids, trackContext)

    override suspend fun downloadPlaylist(playlist: Playlist, profileId: String) = insertPlaylist(playlist, profileId)

    override suspend fun downloadTracks(tracks: List<Track>) = insertTracks(tracks)

    /**
     * Deletes by id only, with no profile filter.
     */
    override suspend fun deleteTracks(tracks: List<String>) = deleteTracksByIds(tracks)
}
