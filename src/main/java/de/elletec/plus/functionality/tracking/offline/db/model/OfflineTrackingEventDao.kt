/*
 * Writes offline tracking events, reads them in emittedAt order and deletes them.
 */
package de.elletec.plus.functionality.tracking.offline.db.model

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert

@Dao
interface OfflineTrackingEventDao {
    @Upsert
    suspend fun upsert(events: List<OfflineTrackingEventDB>)

    /**
     * emittedAt is TEXT, so rows sort by string comparison, not by parsed time.
     */
    @Query("SELECT * FROM offline_tracking_events ORDER BY emittedAt")
    suspend fun getAll(): List<OfflineTrackingEventDB>

    /**
     * Same order, with at most count rows. SQLite treats a negative limit as no limit.
     */
    @Query("SELECT * FROM offline_tracking_events ORDER BY emittedAt LIMIT :count")
    suspend fun getLimited(count: Int): List<OfflineTrackingEventDB>

    /**
     * Matches rows by id only.
     */
    @Delete
    suspend fun delete(events: List<OfflineTrackingEventDB>)
}
