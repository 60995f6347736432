/*
 * One row of offline_tracking_events: a text id as primary key, the event name, the emission time
 * and the value, all non-null strings.
 */
package de.elletec.plus.functionality.tracking.offline.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "offline_tracking_events")
data class OfflineTrackingEventDB(
    @PrimaryKey val id: String,
    val name: String,
    val emittedAt: String,
    val value: String,
)
