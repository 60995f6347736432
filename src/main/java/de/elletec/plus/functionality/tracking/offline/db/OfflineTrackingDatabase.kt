/*
 * Room database with one entity, OfflineTrackingEventDB, at schema version 1, exporting no schema
 * file.
 */
package de.elletec.plus.functionality.tracking.offline.db

import androidx.room.Database
import androidx.room.RoomDatabase
import de.elletec.plus.functionality.tracking.offline.db.model.OfflineTrackingEventDB
import de.elletec.plus.functionality.tracking.offline.db.model.OfflineTrackingEventDao

/**
 * Tracking events recorded while offline, kept until they are sent.
 */
@Database(entities = [OfflineTrackingEventDB::class], version = 1, exportSchema = false)
abstract class OfflineTrackingDatabase : RoomDatabase() {
    /**
     * Room supplies the DAO for the offline_tracking_events table.
     */
    abstract fun eventDao(): OfflineTrackingEventDao
}
