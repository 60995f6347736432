/*
 * Room DAO for offline audiobooks and their chapters: queries return Flows that re-emit as the
 * tables change, and upsert writes the audiobook row, then each chapter, in one transaction.
 */
package de.elletec.plus.functionality.audiobooks.offline.db.metadata

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
internal abstract class OfflineDeezerAudiobookDao {
    /**
     * Emits an empty map while no audiobook with this rrn is stored.
     */
    @Query("SELECT * FROM OfflineDeezerAudiobookDb audiobook LEFT JOIN OfflineDeezerAudiobookChapterDb chapter ON audiobook.rrn = chapter.audiobookRrn WHERE audiobook.rrn = :rrn ORDER BY chapter.chapterIndex ASC")
    abstract fun observeByRrn(rrn: String): Flow<Map<OfflineDeezerAudiobookDb, List<OfflineDeezerAudiobookChapterDb>>>

    /**
     * Rrns without a stored audiobook are just absent from the emitted list.
     */
    @Query("SELECT * FROM OfflineDeezerAudiobookDb WHERE rrn IN (:rrns)")
    abstract fun observeByRrns(rrns: List<String>): Flow<List<OfflineDeezerAudiobookDb>>

    /**
     * Removes only the audiobook row; this statement touches no chapter rows.
     */
    @Query("DELETE FROM OfflineDeezerAudiobookDb WHERE rrn = :rrn")
    abstract suspend fun deleteByRrn(rrn: String)

    @Transaction
    open suspend fun upsert(audiobook: OfflineDeezerAudiobookDb.Upsert) {
        insertAudiobook(audiobook)
        // Each chapter replaces any row with the same audiobookRrn and chapterIndex; stored
        // chapters at other indices stay.
        audiobook.chapters.forEach { insertChapter(it) }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract suspend fun insertAudiobook(audiobook: OfflineDeezerAudiobookDb.Upsert)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract suspend fun insertChapter(chapter: OfflineDeezerAudiobookChapterDb)
}
