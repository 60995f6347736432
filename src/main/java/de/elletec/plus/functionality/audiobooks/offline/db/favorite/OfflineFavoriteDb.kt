/*
 * Room entity for one profile's favorite flag on an rrn; the composite primary key allows one row
 * per profileId and rrn pair.
 */
package de.elletec.plus.functionality.audiobooks.offline.db.favorite

import androidx.room.Entity

@Entity(primaryKeys = ["profileId", "rrn"])
data class OfflineFavoriteDb(
    val profileId: String,
    val rrn: String,
    val isFavorite: Boolean,
    val updated: String,
) {

    data class Upsert(
        val profileId: String,
        val rrn: String,
        val isFavorite: Boolean,
        val updated: String,
    )
}
