/*
 * Tells Room's 6-to-7 auto migration that created was renamed to downloadDate in both audiobook
 * metadata tables, so the values are carried over rather than dropped with the column.
 */
package de.elletec.plus.functionality.audiobooks.offline.db

import androidx.room.RenameColumn
import androidx.room.migration.AutoMigrationSpec

@RenameColumn.Entries(
    RenameColumn(
        tableName = "OfflineDeezerAudiobookDb",
        fromColumnName = "created",
        toColumnName = "downloadDate",
    ),
    RenameColumn(
        tableName = "OfflinePrhAudiobookDb",
        fromColumnName = "created",
        toColumnName = "downloadDate",
    ),
)
internal class MigrationSpecFrom6To7 : AutoMigrationSpec
