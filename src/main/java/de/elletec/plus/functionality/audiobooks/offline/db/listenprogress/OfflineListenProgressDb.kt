/*
 * Room table of listen progress with the composite key profileId plus rrn, all as text; Upsert
 * carries the same five fields for the DAO's upsert.
 */
package de.elletec.plus.functionality.audiobooks.offline.db.listenprogress

import androidx.room.Entity

@Entity(primaryKeys = ["profileId", "rrn"])
internal data class OfflineListenProgressDb(
    val profileId: String,
    val rrn: String,
    val chapterRrn: String,
    val playedDurationInChapter: String,
    val updated: String,
) {
    data class Upsert(
        val profileId: String,
        val rrn: String,
        val chapterRrn: String,
        val playedDurationInChapter: String,
        val updated: String,
    )
}
