/*
 * Room entity for one chapter of an offline audiobook, linked to its book through audiobookRrn and
 * ordered by chapterIndex.
 */
package de.elletec.plus.functionality.audiobooks.offline.db.metadata

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class OfflinePrhAudiobookChapterDb(
    @PrimaryKey val rrn: String,
    val audiobookRrn: String,
    val chapterIndex: Int,
    val duration: String,
    val title: String,
    val dashUrl: String,
    val clipStartPosition: String,
    val clipEndPosition: String
)
