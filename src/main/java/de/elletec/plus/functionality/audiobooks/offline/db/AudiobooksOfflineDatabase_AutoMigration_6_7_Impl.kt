/*
 * Upgrades the schema from version 6 to 7 by renaming the created column to downloadDate in both
 * audiobook metadata tables. Each table is rebuilt the same way: create a new table, copy every
 * row while mapping created into downloadDate, drop the old table, and rename the new one into
 * place. The spec's post-migration hook runs last.
 */
package de.elletec.plus.functionality.audiobooks.offline.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class AudiobooksOfflineDatabase_AutoMigration_6_7_Impl : Migration(6, 7) {
    private val migrationSpec: AutoMigrationSpec = MigrationSpecFrom6To7()

    override fun migrate(connection: SQLiteConnection) {
        // The new shape matches the old one except for downloadDate; its CURRENT_TIMESTAMP default
        // only applies to later inserts that omit it, because copied rows bring their own value.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_OfflineDeezerAudiobookDb` (`rrn` TEXT NOT NULL, `title` TEXT NOT NULL, `publisher` TEXT, `description` TEXT, `releaseDate` TEXT, `coverImages` TEXT NOT NULL, `speakerNames` TEXT NOT NULL, `authorNames` TEXT NOT NULL, `duration` TEXT, `deezerId` TEXT NOT NULL, `downloadDate` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `updated` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, PRIMARY KEY(`rrn`))",
        )
        // The column lists pair up by position: the source's created lands in downloadDate because
        // both sit in the eleventh slot, so reordering either list would misplace data.
        connection.execSQL(
            "INSERT INTO `_new_OfflineDeezerAudiobookDb` (`rrn`,`title`,`publisher`,`description`,`releaseDate`,`coverImages`,`speakerNames`,`authorNames`,`duration`,`deezerId`,`downloadDate`,`updated`) SELECT `rrn`,`title`,`publisher`,`description`,`releaseDate`,`coverImages`,`speakerNames`,`authorNames`,`duration`,`deezerId`,`created`,`updated` FROM `OfflineDeezerAudiobookDb`",
        )
        // The old table is dropped only after its rows are copied, and the rename then gives the
        // new table the name the entity maps to.
        connection.execSQL(
            "DROP TABLE `OfflineDeezerAudiobookDb`",
        )
        connection.execSQL(
            "ALTER TABLE `_new_OfflineDeezerAudiobookDb` RENAME TO `OfflineDeezerAudiobookDb`",
        )
        // Same rebuild for the other metadata table; dashDownloadUrl keeps the '<INVALID>' default
        // it received in the previous step.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_OfflinePrhAudiobookDb` (`rrn` TEXT NOT NULL, `title` TEXT NOT NULL, `publisher` TEXT, `description` TEXT NOT NULL, `releaseDate` TEXT, `coverImages` TEXT NOT NULL, `speakerNames` TEXT NOT NULL, `authorNames` TEXT NOT NULL, `duration` TEXT, `widevineLicenseUrl` TEXT NOT NULL, `widevineDownloadLicenseUrl` TEXT NOT NULL, `dashDownloadUrl` TEXT NOT NULL DEFAULT '<INVALID>', `downloadDate` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `updated` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, PRIMARY KEY(`rrn`))",
        )
        // Here created sits in the thirteenth position, so it fills downloadDate; existing
        // dashDownloadUrl values are copied, so its default only affects new inserts.
        connection.execSQL(
            "INSERT INTO `_new_OfflinePrhAudiobookDb` (`rrn`,`title`,`publisher`,`description`,`releaseDate`,`coverImages`,`speakerNames`,`authorNames`,`duration`,`widevineLicenseUrl`,`widevineDownloadLicenseUrl`,`dashDownloadUrl`,`downloadDate`,`updated`) SELECT `rrn`,`title`,`publisher`,`description`,`releaseDate`,`coverImages`,`speakerNames`,`authorNames`,`duration`,`widevineLicenseUrl`,`widevineDownloadLicenseUrl`,`dashDownloadUrl`,`created`,`updated` FROM `OfflinePrhAudiobookDb`",
        )
        connection.execSQL(
            "DROP TABLE `OfflinePrhAudiobookDb`",
        )
        connection.execSQL(
            "ALTER TABLE `_new_OfflinePrhAudiobookDb` RENAME TO `OfflinePrhAudiobookDb`",
        )
        // Runs once both tables are in their final shape.
        migrationSpec.onPostMigrate(connection)
    }
}
