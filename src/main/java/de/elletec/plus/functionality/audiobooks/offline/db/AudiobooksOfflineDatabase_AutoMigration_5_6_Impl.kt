/*
 * Upgrades the schema from version 5 to 6. It adds a download URL to audiobooks and clip start and
 * end positions to chapters, then rebuilds the chapter table so that its dashDownloadUrl column
 * disappears. After the rebuild it checks foreign keys and finally runs the spec's post-migration
 * hook.
 */
package de.elletec.plus.functionality.audiobooks.offline.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.foreignKeyCheck
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class AudiobooksOfflineDatabase_AutoMigration_5_6_Impl : Migration(5, 6) {
    /**
     * Holds the column deletion declared for this step; only its onPostMigrate hook is called
     * here.
     */
    private val migrationSpec: AutoMigrationSpec = MigrationSpecFrom5To6()

    override fun migrate(connection: SQLiteConnection) {
        // Adding a NOT NULL column with ALTER TABLE requires a default, so existing audiobook rows
        // receive the literal '<INVALID>'.
        connection.execSQL(
            "ALTER TABLE `OfflinePrhAudiobookDb` ADD COLUMN `dashDownloadUrl` TEXT NOT NULL DEFAULT '<INVALID>'",
        )
        // 'PT0S' is an ISO-8601 zero duration, so existing chapters start with a clip that runs
        // from zero to zero.
        connection.execSQL(
            "ALTER TABLE `OfflinePrhAudiobookChapterDb` ADD COLUMN `clipStartPosition` TEXT NOT NULL DEFAULT 'PT0S'",
        )
        connection.execSQL(
            "ALTER TABLE `OfflinePrhAudiobookChapterDb` ADD COLUMN `clipEndPosition` TEXT NOT NULL DEFAULT 'PT0S'",
        )
        // Many SQLite builds cannot drop a column with ALTER TABLE, so the table is rebuilt:
        // create the new shape, copy the rows, drop the old table, then rename.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_OfflinePrhAudiobookChapterDb` (`rrn` TEXT NOT NULL, `audiobookRrn` TEXT NOT NULL, `chapterIndex` INTEGER NOT NULL, `duration` TEXT NOT NULL, `title` TEXT NOT NULL, `dashUrl` TEXT NOT NULL, `clipStartPosition` TEXT NOT NULL DEFAULT 'PT0S', `clipEndPosition` TEXT NOT NULL DEFAULT 'PT0S', PRIMARY KEY(`rrn`), FOREIGN KEY(`audiobookRrn`) REFERENCES `OfflinePrhAudiobookDb`(`rrn`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        )
        // Leaving dashDownloadUrl out of the copy is what deletes it; the clip columns are left
        // out too, so copied chapters take the 'PT0S' defaults again.
        connection.execSQL(
            "INSERT INTO `_new_OfflinePrhAudiobookChapterDb` (`rrn`,`audiobookRrn`,`chapterIndex`,`duration`,`title`,`dashUrl`) SELECT `rrn`,`audiobookRrn`,`chapterIndex`,`duration`,`title`,`dashUrl` FROM `OfflinePrhAudiobookChapterDb`",
        )
        connection.execSQL(
            "DROP TABLE `OfflinePrhAudiobookChapterDb`",
        )
        connection.execSQL(
            "ALTER TABLE `_new_OfflinePrhAudiobookChapterDb` RENAME TO `OfflinePrhAudiobookChapterDb`",
        )
        // Dropping the old table also dropped its index, so the index is recreated on the renamed
        // table.
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_OfflinePrhAudiobookChapterDb_audiobookRrn` ON `OfflinePrhAudiobookChapterDb` (`audiobookRrn`)",
        )
        // Verifies that every copied chapter still points at an existing audiobook;
        // foreignKeyCheck fails the migration if any row violates the constraint.
        foreignKeyCheck(connection, "OfflinePrhAudiobookChapterDb")
        migrationSpec.onPostMigrate(connection)
    }
}
