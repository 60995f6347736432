/*
 * Holds one access row per profile and rrn pair; the nested Upsert carries every column except
 * created.
 */
package de.elletec.plus.functionality.audiobooks.offline.db.access

import androidx.room.Entity

@Entity(primaryKeys = ["profileId", "rrn"])
data class AudiobookOfflineAccessDb(
    val profileId: String,
    val rrn: String,
    val accountId: String,
    val created: String,
    val updated: String,
) {
    data class Upsert(
        val profileId: String,
        val rrn: String,
        val accountId: String,
        val updated: String,
    )
}
