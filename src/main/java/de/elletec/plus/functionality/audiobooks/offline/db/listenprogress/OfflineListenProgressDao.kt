/*
 * Room data access for listen progress rows, one row per profileId and rrn pair: a suspend upsert,
 * two queries returned as Flows that re-emit when the table changes, and a suspend delete.
 */
package de.elletec.plus.functionality.audiobooks.offline.db.listenprogress

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
internal interface OfflineListenProgressDao {
    @Upsert(entity = OfflineListenProgressDb::class)
    suspend fun upsert(offlineListenProgressDb: OfflineListenProgressDb.Upsert)

    @Query("SELECT * FROM OfflineListenProgressDb WHERE profileId = :profileId AND rrn = :rrn")
    fun observeProgress(profileId: String, rrn: String): Flow<OfflineListenProgressDb?>

    /**
     * Matches every listed rrn that has a row for the profile; rrns without a row are simply
     * missing from the result.
     */
    @Query("SELECT * FROM OfflineListenProgressDb WHERE profileId = :profileId AND rrn IN (:rrns)")
    fun observeProgressForRrns(profileId: String, rrns: List<String>): Flow<List<OfflineListenProgressDb>>

    @Query("DELETE FROM OfflineListenProgressDb WHERE profileId = :profileId AND rrn = :rrn")
    suspend fun deleteProgress(profileId: String, rrn: String)
}
