/*
 * Room DAO that writes an audiobook and its chapters in one transaction, observes audiobooks as
 * Flows that re-emit when the tables change, and deletes books by rrn.
 */
package de.elletec.plus.functionality.audiobooks.offline.db.metadata

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
internal abstract class OfflinePrhAudiobookDao {
    /**
     * If any insert throws, the whole write is rolled back, so no book is left with only some of
     * its chapters.
     */
    @Transaction
    open suspend fun upsert(audiobook: OfflinePrhAudiobookDb.Upsert) {
        insertAudiobook(audiobook)
        // Chapters missing from the new list are not removed, because REPLACE only overwrites rows
        // with a matching rrn.
        audiobook.chapters.forEach { chapter ->
            insertChapter(chapter)
        }
    }

    @Insert(entity = OfflinePrhAudiobookDb::class, onConflict = OnConflictStrategy.REPLACE)
    protected abstract suspend fun insertAudiobook(audiobook: OfflinePrhAudiobookDb.Upsert)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract suspend fun insertChapter(chapter: OfflinePrhAudiobookChapterDb)

    @Query("SELECT * FROM OfflinePrhAudiobookDb WHERE rrn IN (:rrns)")
    abstract fun observeByRrns(rrns: List<String>): Flow<List<OfflinePrhAudiobookDb>>

    /**
     * An unknown rrn emits an empty map.
     */
    @Query("SELECT * FROM OfflinePrhAudiobookDb audiobook LEFT JOIN OfflinePrhAudiobookChapterDb chapter ON audiobook.rrn = chapter.audiobookRrn WHERE audiobook.rrn = :rrn ORDER BY chapter.chapterIndex ASC")
    abstract fun observeByRrn(rrn: String): Flow<Map<OfflinePrhAudiobookDb, List<OfflinePrhAudiobookChapterDb>>>

    /**
     * Only the book row is deleted, and this query leaves its chapter rows in place.
     */
    @Query("DELETE FROM OfflinePrhAudiobookDb WHERE rrn = :rrn")
    abstract suspend fun deleteByRrn(rrn: String)
}
