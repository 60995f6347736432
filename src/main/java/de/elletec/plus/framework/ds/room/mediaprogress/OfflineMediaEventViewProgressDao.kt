package de.elletec.plus.framework.ds.room.mediaprogress

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * All calls block the calling thread except observeAll; getUnsynced relies on isSynced being
 * stored as 0 or 1.
 */
@Dao
interface OfflineMediaEventViewProgressDao {

    /**
     * returns all progress entities
     */
    @Query("SELECT * FROM OfflineMediaEventViewProgressDB")
    fun getAll(): List<OfflineMediaEventViewProgressDB>

    /**
     * Returns a Flow of all progress entries, emitting changes when the underlying table updates.
     * Note: The returned Flow is cold; collection starts emitting only when a collector is active.
     * @return A Flow emitting lists of progress entities.
     */
    @Query("SELECT * FROM OfflineMediaEventViewProgressDB")
    fun observeAll(): Flow<List<OfflineMediaEventViewProgressDB>>

    /**
     * Retrieves a list of progress entities that are marked as not synced (isSynced = false).
     *
     * @return A [List] of [OfflineMediaEventViewProgressDB] that have not been synchronized.
     */
    @Query("SELECT * FROM OfflineMediaEventViewProgressDB WHERE isSynced = 0")
    fun getUnsynced(): List<OfflineMediaEventViewProgressDB>

    /**
     * insert or replaces single entry into OfflineMediaEventViewProgressDB table
     * @param seriesData new item to be inserted
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(seriesData: OfflineMediaEventViewProgressDB)

    /**
     * Matches the full composite key, so at most one row changes; a missing row is silently left
     * alone.
     */
    @Query("UPDATE OfflineMediaEventViewProgressDB SET isSynced = :newSyncStatus WHERE rrn = :rrn AND personalizationId = :personalizationId")
    fun updateSyncStatus(rrn: String, personalizationId: String, newSyncStatus: Boolean)


}
