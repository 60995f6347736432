/*
 * Declares Room access to stream status rows. Upsert and delete are suspending, and flows emit the
 * row for an rrn, the rows for a list of rrns, or all rows in a given status.
 */
package de.elletec.plus.functionality.audiobooks.offline.db.access

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface AudiobookOfflineStreamStatusDao {
    /**
     * The update half matches on rrn alone, so a repeated write for the same rrn replaces status
     * and updated on the existing row.
     */
    @Upsert(entity = AudiobookOfflineStreamStatusDb::class)
    suspend fun upsert(audiobookOfflineStreamStatusDb: AudiobookOfflineStreamStatusDb.Upsert)

    @Query("SELECT * FROM AudiobookOfflineStreamStatusDb WHERE rrn = :rrn")
    fun observeByRrn(rrn: String): Flow<AudiobookOfflineStreamStatusDb?>

    @Query("DELETE FROM AudiobookOfflineStreamStatusDb WHERE rrn = :rrn")
    suspend fun deleteByRrn(rrn: String)

    @Query("SELECT * FROM AudiobookOfflineStreamStatusDb WHERE rrn in (:rrns)")
    fun observeByRrns(rrns: List<String>): Flow<List<AudiobookOfflineStreamStatusDb>>

    @Query("SELECT * FROM AudiobookOfflineStreamStatusDb WHERE status = :status")
    fun observeByStatus(status: AudiobookOfflineStreamStatusDb.Status): Flow<List<AudiobookOfflineStreamStatusDb>>
}
