/*
 * Upgrades the offline schema from version 2 to 3 by adding the listen-progress table, keyed by
 * profile and audiobook Rrn so each profile keeps one progress row per audiobook.
 */
package de.elletec.plus.functionality.audiobooks.offline.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class AudiobooksOfflineDatabase_AutoMigration_2_3_Impl : Migration(2, 3) {
    override fun migrate(connection: SQLiteConnection) {
        // IF NOT EXISTS makes the statement a no-op when the table is already present; updated
        // falls back to CURRENT_TIMESTAMP when an insert omits it.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `OfflineListenProgressDb` (`profileId` TEXT NOT NULL, `rrn` TEXT NOT NULL, `chapterRrn` TEXT NOT NULL, `playedDurationInChapter` TEXT NOT NULL, `updated` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, PRIMARY KEY(`profileId`, `rrn`))",
        )
    }
}
