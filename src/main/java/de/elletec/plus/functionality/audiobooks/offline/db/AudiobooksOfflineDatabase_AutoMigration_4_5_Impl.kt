/*
 * Upgrades the schema from version 4 to 5 by adding the per-profile favorites table.
 */
package de.elletec.plus.functionality.audiobooks.offline.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class AudiobooksOfflineDatabase_AutoMigration_4_5_Impl : Migration(4, 5) {
    override fun migrate(connection: SQLiteConnection) {
        // The composite key allows one favorite flag per profile and Rrn; isFavorite is an INTEGER
        // because SQLite has no boolean type.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `OfflineFavoriteDb` (`profileId` TEXT NOT NULL, `rrn` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `updated` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, PRIMARY KEY(`profileId`, `rrn`))",
        )
    }
}
