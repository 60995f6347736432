/*
 * Room DAO for per-profile favorite flags keyed by profileId and rrn: upsert writes a row, delete
 * removes it, and observe emits the matching row or null each time the table changes.
 */
package de.elletec.plus.functionality.audiobooks.offline.db.favorite

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface OfflineFavoriteDao {

    @Upsert
    suspend fun upsert(offlineFavoriteDb: OfflineFavoriteDb.Upsert)

    @Query("DELETE FROM OfflineFavoriteDb WHERE profileId = :profileId AND rrn = :rrn")
    suspend fun delete(profileId: String, rrn: String)

    @Query("SELECT * FROM OfflineFavoriteDb WHERE profileId = :profileId AND rrn = :rrn")
    fun observe(profileId: String, rrn: String): Flow<OfflineFavoriteDb?>
}
