/*
 * Declares the Room queries over per-profile offline access rows keyed by profile and rrn. Writes
 * and deletes run synchronously, while reads are flows that emit a single record, a count for an
 * rrn, or all records of a profile.
 */
package de.elletec.plus.functionality.audiobooks.offline.db.access

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface AudiobookOfflineAccessDao {
    @Upsert(entity = AudiobookOfflineAccessDb::class)
    fun upsert(audiobookOfflineAccessDb: AudiobookOfflineAccessDb.Upsert)

    @Query("SELECT * FROM AudiobookOfflineAccessDb WHERE profileId = :profileId AND rrn = :rrn")
    fun observeAccess(profileId: String, rrn: String): Flow<AudiobookOfflineAccessDb?>

    /**
     * The count spans every profile, so it tells how many profiles hold access to the same rrn.
     */
    @Query("SELECT COUNT(*) FROM AudiobookOfflineAccessDb WHERE rrn = :rrn")
    fun observeCount(rrn: String): Flow<Int>

    @Query("SELECT * FROM AudiobookOfflineAccessDb WHERE profileId = :profileId")
    fun observeByProfile(profileId: String): Flow<List<AudiobookOfflineAccessDb>>

    @Query("DELETE FROM AudiobookOfflineAccessDb WHERE profileId = :profileId AND rrn = :rrn")
    fun deleteAccess(profileId: String, rrn: String)
}
