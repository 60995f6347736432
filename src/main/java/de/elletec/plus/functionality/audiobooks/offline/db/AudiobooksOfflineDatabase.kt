/*
 * Declares the Room database for offline audiobooks. It registers the seven entity tables, exposes
 * one DAO per area, and lists the auto migrations that carry older schema versions up to the
 * current one. String lists and string maps in entities are persisted through the registered type
 * converters.
 */
package de.elletec.plus.functionality.audiobooks.offline.db

import de.elletec.plus.functionality.audiobooks.offline.db.converter.StringListConverter
import de.elletec.plus.functionality.audiobooks.offline.db.converter.StringMapConverter
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import de.elletec.plus.functionality.audiobooks.offline.db.access.AudiobookOfflineAccessDao
import de.elletec.plus.functionality.audiobooks.offline.db.access.AudiobookOfflineAccessDb
import de.elletec.plus.functionality.audiobooks.offline.db.access.AudiobookOfflineStreamStatusDao
import de.elletec.plus.functionality.audiobooks.offline.db.access.AudiobookOfflineStreamStatusDb
import de.elletec.plus.functionality.audiobooks.offline.db.favorite.OfflineFavoriteDao
import de.elletec.plus.functionality.audiobooks.offline.db.favorite.OfflineFavoriteDb
import de.elletec.plus.functionality.audiobooks.offline.db.listenprogress.OfflineListenProgressDao
import de.elletec.plus.functionality.audiobooks.offline.db.listenprogress.OfflineListenProgressDb
import de.elletec.plus.functionality.audiobooks.offline.db.metadata.OfflineDeezerAudiobookDao
import de.elletec.plus.functionality.audiobooks.offline.db.metadata.OfflineDeezerAudiobookDb
import de.elletec.plus.functionality.audiobooks.offline.db.metadata.OfflinePrhAudiobookChapterDb
import de.elletec.plus.functionality.audiobooks.offline.db.metadata.OfflinePrhAudiobookDao
import de.elletec.plus.functionality.audiobooks.offline.db.metadata.OfflinePrhAudiobookDb

/**
 * Version must equal the last auto-migration target, 7 here. Auto migrations are derived from
 * exported schema files, so exportSchema has to stay true. The specs supply the column renames and
 * deletions that Room cannot infer from two schemas alone.
 */
@Database(
    entities = [
        AudiobookOfflineAccessDb::class,
        AudiobookOfflineStreamStatusDb::class,
        OfflineDeezerAudiobookDb::class,
        OfflinePrhAudiobookDb::class,
        OfflinePrhAudiobookChapterDb::class,
        OfflineFavoriteDb::class,
        OfflineListenProgressDb::class,
    ],
    autoMigrations = [
        AutoMigration(from = 2, to = 3),
        AutoMigration(from = 3, to = 4),
        AutoMigration(from = 4, to = 5),
        AutoMigration(from = 5, to = 6, spec = MigrationSpecFrom5To6::class),
        AutoMigration(from = 6, to = 7, spec = MigrationSpecFrom6To7::class),
    ],
    exportSchema = true,
    version = 7
)
/**
 * The converters apply database-wide, so any entity field of a string list or string map type is
 * stored as TEXT through these classes.
 */
@TypeConverters(StringListConverter::class, StringMapConverter::class)
internal abstract class AudiobooksOfflineDatabase : RoomDatabase() {
    /**
     * Room implements these abstract getters; each returns the DAO for its group of tables.
     */
    internal abstract fun getOfflineDeezerAudiobookDao(): OfflineDeezerAudiobookDao
    internal abstract fun getOfflinePrhAudiobookDao(): OfflinePrhAudiobookDao
    internal abstract fun getAudiobookOfflineAccessDao(): AudiobookOfflineAccessDao
    internal abstract fun getAudiobookOfflineStreamStatusDao(): AudiobookOfflineStreamStatusDao
    internal abstract fun getOfflineFavoriteDao(): OfflineFavoriteDao
    internal abstract fun getOfflineListenProgressDao(): OfflineListenProgressDao

    companion object {
        val migrationVersions = listOf(1).toIntArray()
    }
}
