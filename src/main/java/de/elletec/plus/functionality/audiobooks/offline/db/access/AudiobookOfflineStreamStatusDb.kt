/*
 * Room entity keyed by rrn that stores one offline stream Status per row, alongside created and
 * updated strings.
 */
package de.elletec.plus.functionality.audiobooks.offline.db.access

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AudiobookOfflineStreamStatusDb(
    @PrimaryKey
    val rrn: String,
    val status: Status,
    val created: String,
    val updated: String,
) {
    /**
     * Same fields as the entity, minus created.
     */
    data class Upsert(
        val rrn: String,
        val status: Status,
        val updated: String,
    )

    enum class Status {
        Available,
        PendingDownload,
        PendingDeletion,
    }
}
