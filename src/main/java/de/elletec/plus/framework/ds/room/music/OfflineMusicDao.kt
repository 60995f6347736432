/*
 * Room queries for offline tracks, playlists and albums. Tracks are keyed by id alone and have no
 * profile column. Playlists and albums are keyed by profile and id, so their single-row reads and
 * deletes take both. The Flow queries emit again when their table changes; getTracksByIds and the
 * writes are plain blocking calls.
 */
package de.elletec.plus.framework.ds.room.music

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface OfflineMusicDao {

    /**
     * Room maps the count to Boolean, true for any nonzero count; since id is the primary key, the
     * count is only ever 0 or 1.
     */
    @Query("SELECT COUNT(*) from OfflineMusicTrackDB WHERE id = :trackId")
    fun isTrackStored(trackId: String): Flow<Boolean>

    /**
     * Emits null while no track has that id.
     */
    @Query("SELECT * from OfflineMusicTrackDB WHERE id = :trackId")
    fun getTrack(trackId: String): Flow<OfflineMusicTrackDB?>

    @Query("SELECT * from OfflineMusicPlaylistDB")
    fun getAllPlaylists(): Flow<List<OfflineMusicPlaylistDB>>

    @Query("SELECT * FROM OfflineMusicPlaylistDB WHERE id = :playlistId AND profileId = :profileId")
    fun getPlaylist(playlistId: String, profileId: String): Flow<OfflineMusicPlaylistDB?>

    @Query("SELECT * from OfflineMusicAlbumDB")
    fun getAllAlbums(): Flow<List<OfflineMusicAlbumDB>>

    @Query("SELECT * FROM OfflineMusicAlbumDB WHERE id = :albumId AND profileId = :profileId")
    fun getAlbum(albumId: String, profileId: String): Flow<OfflineMusicAlbumDB?>

    @Query("SELECT * from OfflineMusicAlbumDB WHERE profileId = :profileId")
    fun getAlbumsForProfile(profileId: String): Flow<List<OfflineMusicAlbumDB>>

    @Query("SELECT * from OfflineMusicPlaylistDB WHERE profileId = :profileId")
    fun getPlaylistsForProfile(profileId: String): Flow<List<OfflineMusicPlaylistDB>>

    /**
     * Ids without a row are simply absent from the result, so the list can be shorter than ids.
     */
    @Query("SELECT * from OfflineMusicTrackDB WHERE id IN (:ids)")
    fun getTracksByIds(ids: List<String>): List<OfflineMusicTrackDB>

    /**
     * REPLACE makes storing a track again overwrite its existing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTracks(tracks: List<OfflineMusicTrackDB>)

    @Query("DELETE FROM OfflineMusicTrackDB WHERE id IN (:ids)")
    fun deleteTracksByIds(ids: List<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlaylist(playlist: OfflineMusicPlaylistDB)

    @Update
    fun updatePlaylist(playlist: OfflineMusicPlaylistDB)

    /**
     * REPLACE means an album stored again for the same profile overwrites its earlier row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAlbum(playlist: OfflineMusicAlbumDB)

    @Query("DELETE FROM OfflineMusicPlaylistDB WHERE id = :playlistId AND profileId = :profileId")
    fun deletePlaylist(playlistId: String, profileId: String)

    @Query("DELETE FROM OfflineMusicAlbumDB WHERE id = :albumId AND profileId = :profileId")
    fun deleteAlbum(albumId: String, profileId: String)
}
