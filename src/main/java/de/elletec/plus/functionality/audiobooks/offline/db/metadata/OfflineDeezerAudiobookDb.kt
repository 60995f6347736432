/*
 * Room entity holding one downloaded audiobook's metadata, one row per rrn, with a nested Upsert
 * type that bundles the book's chapters for writing.
 */
package de.elletec.plus.functionality.audiobooks.offline.db.metadata

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The primary key is rrn, so a second row with the same rrn conflicts instead of being added.
 */
@Entity
data class OfflineDeezerAudiobookDb(
    @PrimaryKey val rrn: String,
    val title: String,
    val publisher: String?,
    val description: String?,
    val releaseDate: String?,
    val coverImages: Map<String, String>,
    val speakerNames: List<String>,
    val authorNames: List<String>,
    val duration: String?,
    val deezerId: String,
    val downloadDate: String,
    val updated: String
) {
    /**
     * Write-side shape that carries the chapter list, which has no column in the entity, and omits
     * downloadDate.
     */
    data class Upsert(
        val rrn: String,
        val title: String,
        val publisher: String?,
        val description: String?,
        val releaseDate: String?,
        val coverImages: Map<String, String>,
        val speakerNames: List<String>,
        val authorNames: List<String>,
        val duration: String?,
        val deezerId: String,
        val chapters: List<OfflineDeezerAudiobookChapterDb>,
        val updated: String
    )
}
