/*
 * Upgrades the schema from version 3 to 4 by creating the audiobook metadata table and its chapter
 * table, then indexing chapters by their parent audiobook. The statements run in that order:
 * parent table, child table with its foreign key, then the index.
 */
package de.elletec.plus.functionality.audiobooks.offline.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class AudiobooksOfflineDatabase_AutoMigration_3_4_Impl : Migration(3, 4) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `OfflinePrhAudiobookDb` (`rrn` TEXT NOT NULL, `title` TEXT NOT NULL, `publisher` TEXT, `description` TEXT NOT NULL, `releaseDate` TEXT, `coverImages` TEXT NOT NULL, `speakerNames` TEXT NOT NULL, `authorNames` TEXT NOT NULL, `duration` TEXT, `widevineLicenseUrl` TEXT NOT NULL, `widevineDownloadLicenseUrl` TEXT NOT NULL, `created` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `updated` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, PRIMARY KEY(`rrn`))",
        )
        // Each chapter refers to its audiobook through audiobookRrn; ON DELETE CASCADE removes a
        // book's chapters when the book row is deleted, provided foreign keys are enforced on the
        // connection.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `OfflinePrhAudiobookChapterDb` (`rrn` TEXT NOT NULL, `audiobookRrn` TEXT NOT NULL, `chapterIndex` INTEGER NOT NULL, `duration` TEXT NOT NULL, `title` TEXT NOT NULL, `dashUrl` TEXT NOT NULL, `dashDownloadUrl` TEXT NOT NULL, PRIMARY KEY(`rrn`), FOREIGN KEY(`audiobookRrn`) REFERENCES `OfflinePrhAudiobookDb`(`rrn`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        )
        // Indexing the foreign-key column lets chapter lookups by audiobook and cascading deletes
        // avoid scanning the whole chapter table.
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_OfflinePrhAudiobookChapterDb_audiobookRrn` ON `OfflinePrhAudiobookChapterDb` (`audiobookRrn`)",
        )
    }
}
