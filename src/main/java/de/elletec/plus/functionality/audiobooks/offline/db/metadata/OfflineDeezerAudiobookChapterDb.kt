/*
 * Room entity holding one chapter of an offline audiobook, keyed so each audiobook has at most one
 * row per chapterIndex.
 */
package de.elletec.plus.functionality.audiobooks.offline.db.metadata

import androidx.room.Entity

@Entity(
    primaryKeys = ["audiobookRrn", "chapterIndex"]
)
data class OfflineDeezerAudiobookChapterDb(
    val rrn: String,
    val audiobookRrn: String,
    val chapterIndex: Int,
    val duration: String?,
    val title: String,
    val deezerId: String,
    val deezerMediaId: String?
)
