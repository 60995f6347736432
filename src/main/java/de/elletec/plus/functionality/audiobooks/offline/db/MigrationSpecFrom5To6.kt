/*
 * Tells Room's 5-to-6 auto migration that the chapter table's dashDownloadUrl column is deleted,
 * so the table is rebuilt without it.
 */
package de.elletec.plus.functionality.audiobooks.offline.db

import androidx.room.DeleteColumn
import androidx.room.migration.AutoMigrationSpec

@DeleteColumn.Entries(
    DeleteColumn(
        tableName = "OfflinePrhAudiobookChapterDb",
        columnName = "dashDownloadUrl",
    ),
)
internal class MigrationSpecFrom5To6 : AutoMigrationSpec
