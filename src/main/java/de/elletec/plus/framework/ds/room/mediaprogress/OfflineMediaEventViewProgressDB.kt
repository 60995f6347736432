/*
 * Defines a Room table row keyed by the pair of personalizationId and rrn, so each pair holds at
 * most one row, with progress values and a synced flag.
 */
package de.elletec.plus.framework.ds.room.mediaprogress

import androidx.room.Entity

@Entity(primaryKeys = ["personalizationId", "rrn"])
data class OfflineMediaEventViewProgressDB(
    val personalizationId: String,  // <-- PART OF COMPOSITE KEY
    val rrn: String,    // <-- PART OF COMPOSITE KEY
    val parentRrn: String?,
    val progressRelative: Float,
    val progressAbsolute: Int,
    val contentSource: String,
    val createdAt: Long,
    val isSynced : Boolean
)
