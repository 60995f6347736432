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

/**
 * Writes run on ioDispatcher; the read functions return the dao's flows with only a mapping step
 * added and switch no dispatcher themselves.
 */
@Singleton
internal class LocalMusicDatasourceImpl @Inject constructor(roomDB: AppDatabase, private val ioDispatcher: CoroutineDispatcher) :
        LocalMusicDatasource {

    private val dao = roomDB.offlineMusicDao()

    override suspend fun deleteAlbum(id: String, profileId: String) {
        withContext(ioDispatcher) { dao.deleteAlbum(id, profileId) }
    }

    override suspend fun deletePlaylist(id: String, profileId: String) {
        withContext(ioDispatcher) { dao.deletePlaylist(id, profileId) }
    }

    override suspend fun updatePlaylist(playlist: Playlist, profileId: String) {
        withContext(ioDispatcher) { dao.updatePlaylist(playlist.toDb(profileId)) }
    }

    override suspend fun insertAlbum(album: Album, profileId: String) {
        withContext(ioDispatcher) { dao.insertAlbum(album.toDb(profileId)) }
    }

    /**
     * Tracks take no profileId here, unlike albums and playlists, so inserting or deleting them is
     * not limited to one profile.
     */
    override suspend fun insertTracks(tracks: List<Track>) {
        withContext(ioDispatcher) { dao.insertTracks(tracks.map { it.toDb() }) }
    }

    override suspend fun insertPlaylist(playlist: Playlist, profileId: String) {
        withContext(ioDispatcher) { dao.insertPlaylist(playlist.toDb(profileId)) }
    }

    override suspend fun deleteTracksByIds(ids: List<String>) {
        withContext(ioDispatcher) { dao.deleteTracks(ids) }
    }

    override fun observeAlbum(id: String) = dao.observeAlbum(id)

    /**
     * Tracks from this flow have a null TrackContext; getTracksByIds attaches the caller's.
     */
    override fun getTrackById(id: String) = dao.observeTrack(id).map { it?.toTrack(null) }

    override fun getAllProfilesPlaylists() = dao.observeAllProfilesPlaylists().map { list -> list.map { it.toPlaylist() } }

    override fun getPlaylistById(id: String, profileId: String) = dao.observePlaylist(id, profileId).map { it?.toPlaylist() }

    override fun getAllProfilesAlbums() = dao.observeAllProfilesAlbums().map { list -> list.map { it.toAlbum() } }

    /**
     * Emits one list and completes, so later database changes are not observed. An empty ids list
     * runs no query and emits an empty list.
     */
    override fun getTracksByIds(ids: List<String>, context: TrackContext) = flow {
        val dbTracks = withContext(ioDispatcher) {
            val tracks: MutableList<OfflineMusicTrackDB> = mutableListOf()
            // Query the tracks in batches of 100 ids
            ids.chunked(100).forEach {
                // Small batches keep each query's id list under SQLite's limit on bound
                // parameters.
                tracks.addAll(dao.getTracksByIds(it))
            }
            return@withContext tracks
        }

        val resultTracks = dbTracks.map { it.toTrack(context) }
        // Requested ids [b, a, b] with a and b stored give [b, a, b]; repeated ids repeat the
        // track.
        val dbTrackMap = resultTracks.associateBy { it.id }
        // Keep the order of the requested ids, skipping those not stored
        emit(ids.mapNotNull { dbTrackMap[it] })
    }

    override fun getAlbumById(id: String, profileId: String) = dao.observeAlbumForProfile(id, profileId).map { it?.toAlbum() }

    override fun getAllAlbums(profileId: String) = dao.observeDownloadedAlbums(profileId).map { list -> list.map { it.toAlbum() } }

    override fun getAllPlaylists(profileId: String) = dao.observeDownloadedPlaylists(profileId).map { list -> list.map { it.toPlaylist() } }
}
