/*
 * Keeps the offline audiobook data in a Room database with eight tables. AudiobookOfflineAccessDb
 * and AudiobookOfflineStreamStatusDb hold rows keyed by rrn. Two audiobook tables each have a
 * chapter table that cascades from them. Listen progress and favourites are kept per profile and
 * rrn. When Room opens the file it uses the delegate from createOpenDelegate: createAllTables
 * builds a fresh schema, onOpen turns on foreign keys and starts the invalidation tracker, and
 * onValidateSchema compares the tables on disk with the expected shapes. The DAO getters hand out
 * one lazily built DAO per database object, each constructed with this database. Upgrades from
 * older files go through the auto migration list in createAutoMigrations.
 */
package de.elletec.plus.functionality.audiobooks.offline.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import de.elletec.plus.functionality.audiobooks.offline.db.access.AudiobookOfflineAccessDao
import de.elletec.plus.functionality.audiobooks.offline.db.access.AudiobookOfflineAccessDao_Impl
import de.elletec.plus.functionality.audiobooks.offline.db.access.AudiobookOfflineStreamStatusDao
import de.elletec.plus.functionality.audiobooks.offline.db.access.AudiobookOfflineStreamStatusDao_Impl
import de.elletec.plus.functionality.audiobooks.offline.db.favorite.OfflineFavoriteDao
import de.elletec.plus.functionality.audiobooks.offline.db.favorite.OfflineFavoriteDao_Impl
import de.elletec.plus.functionality.audiobooks.offline.db.listenprogress.OfflineListenProgressDao
import de.elletec.plus.functionality.audiobooks.offline.db.listenprogress.OfflineListenProgressDao_Impl
import de.elletec.plus.functionality.audiobooks.offline.db.metadata.OfflineDeezerAudiobookDao
import de.elletec.plus.functionality.audiobooks.offline.db.metadata.OfflineDeezerAudiobookDao_Impl
import de.elletec.plus.functionality.audiobooks.offline.db.metadata.OfflinePrhAudiobookDao
import de.elletec.plus.functionality.audiobooks.offline.db.metadata.OfflinePrhAudiobookDao_Impl
import kotlin.reflect.KClass

/**
 * Concrete database behind AudiobooksOfflineDatabase. It supplies the open, validation, clearing
 * and migration hooks Room calls, plus the DAO accessors the superclass declares.
 */
@Suppress("CanConvertToAnyLiteral")
internal class AudiobooksOfflineDatabase_Impl : AudiobooksOfflineDatabase() {
  /**
   * Kotlin's lazy defaults to synchronized mode, so the access DAO is built once, on the first
   * getAudiobookOfflineAccessDao call, even when threads race on that first call. Every later call
   * returns that same instance.
   */
  private val accessDaoHolder: Lazy<AudiobookOfflineAccessDao_Impl> = lazy {
    AudiobookOfflineAccessDao_Impl(this)
  }

  /**
   * Same one-instance rule as accessDaoHolder; the stream status DAO receives this database so its
   * statements run on the same connections and tracker.
   */
  private val streamStatusDaoHolder: Lazy<AudiobookOfflineStreamStatusDao_Impl> = lazy {
    AudiobookOfflineStreamStatusDao_Impl(this)
  }

  private val deezerAudiobookDaoHolder: Lazy<OfflineDeezerAudiobookDao_Impl> = lazy {
    OfflineDeezerAudiobookDao_Impl(this)
  }

  private val prhAudiobookDaoHolder: Lazy<OfflinePrhAudiobookDao_Impl> = lazy {
    OfflinePrhAudiobookDao_Impl(this)
  }

  /**
   * Like every holder here, construction waits until the DAO is first requested, so opening the
   * database builds no DAO that is never used.
   */
  private val listenProgressDaoHolder: Lazy<OfflineListenProgressDao_Impl> = lazy {
    OfflineListenProgressDao_Impl(this)
  }

  private val favoriteDaoHolder: Lazy<OfflineFavoriteDao_Impl> = lazy {
    OfflineFavoriteDao_Impl(this)
  }

  /**
   * Builds the hooks Room runs while opening the file. 7 is the schema version Room compares with
   * the version stored in the file to choose between creating, migrating or just opening. The
   * first hash is the schema identity, the same literal that createAllTables writes into
   * room_master_table, and Room checks the stored value against it.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(7,
        "42ba1f0663a316b7dc2a7950f00cb22e", "3f3cbb47d7903a4a694623f69c352aaf") {
      // Runs only for a new database file. IF NOT EXISTS turns each statement into a no-op when
      // the table or index is already there, so a partial earlier run does not make it fail.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Composite key (profileId, rrn) allows one row per profile and rrn, so the same rrn can
        // appear once for each profile. created and updated take SQLite's CURRENT_TIMESTAMP text,
        // 'YYYY-MM-DD HH:MM:SS' in UTC, when an insert leaves them out.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AudiobookOfflineAccessDb` (`profileId` TEXT NOT NULL, `rrn` TEXT NOT NULL, `accountId` TEXT NOT NULL, `created` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `updated` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, PRIMARY KEY(`profileId`, `rrn`))")
        // Keyed by rrn alone, so the table holds at most one status per rrn whatever the profile.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AudiobookOfflineStreamStatusDb` (`rrn` TEXT NOT NULL, `status` TEXT NOT NULL, `created` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `updated` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, PRIMARY KEY(`rrn`))")
        // ON DELETE CASCADE removes every chapter whose audiobookRrn equals a deleted audiobook's
        // rrn, but only on connections with foreign keys on, which onOpen arranges. SQLite accepts
        // the reference to OfflineDeezerAudiobookDb before that table exists, because the link is
        // checked only when rows change.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `OfflineDeezerAudiobookChapterDb` (`rrn` TEXT NOT NULL, `audiobookRrn` TEXT NOT NULL, `chapterIndex` INTEGER NOT NULL, `duration` TEXT, `title` TEXT NOT NULL, `deezerId` TEXT NOT NULL, `deezerMediaId` TEXT, PRIMARY KEY(`rrn`), FOREIGN KEY(`audiobookRrn`) REFERENCES `OfflineDeezerAudiobookDb`(`rrn`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Non-unique index on the foreign key column. It serves lookups of chapters by audiobook
        // and the cascade's search for child rows, which would otherwise scan the whole chapter
        // table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_OfflineDeezerAudiobookChapterDb_audiobookRrn` ON `OfflineDeezerAudiobookChapterDb` (`audiobookRrn`)")
        // publisher, description, releaseDate and duration are nullable here. In
        // OfflinePrhAudiobookDb, description is NOT NULL. The expected columns in onValidateSchema
        // must mirror these choices exactly.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `OfflineDeezerAudiobookDb` (`rrn` TEXT NOT NULL, `title` TEXT NOT NULL, `publisher` TEXT, `description` TEXT, `releaseDate` TEXT, `coverImages` TEXT NOT NULL, `speakerNames` TEXT NOT NULL, `authorNames` TEXT NOT NULL, `duration` TEXT, `deezerId` TEXT NOT NULL, `downloadDate` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `updated` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, PRIMARY KEY(`rrn`))")
        // dashDownloadUrl defaults to the literal text '<INVALID>'. An insert that leaves it out
        // still satisfies NOT NULL and stores that marker.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `OfflinePrhAudiobookDb` (`rrn` TEXT NOT NULL, `title` TEXT NOT NULL, `publisher` TEXT, `description` TEXT NOT NULL, `releaseDate` TEXT, `coverImages` TEXT NOT NULL, `speakerNames` TEXT NOT NULL, `authorNames` TEXT NOT NULL, `duration` TEXT, `widevineLicenseUrl` TEXT NOT NULL, `widevineDownloadLicenseUrl` TEXT NOT NULL, `dashDownloadUrl` TEXT NOT NULL DEFAULT '<INVALID>', `downloadDate` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `updated` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, PRIMARY KEY(`rrn`))")
        // clipStartPosition and clipEndPosition default to 'PT0S', the ISO-8601 text for a zero
        // duration, so rows inserted without them store zero for both. Unlike
        // OfflineDeezerAudiobookChapterDb, duration here is NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `OfflinePrhAudiobookChapterDb` (`rrn` TEXT NOT NULL, `audiobookRrn` TEXT NOT NULL, `chapterIndex` INTEGER NOT NULL, `duration` TEXT NOT NULL, `title` TEXT NOT NULL, `dashUrl` TEXT NOT NULL, `clipStartPosition` TEXT NOT NULL DEFAULT 'PT0S', `clipEndPosition` TEXT NOT NULL DEFAULT 'PT0S', PRIMARY KEY(`rrn`), FOREIGN KEY(`audiobookRrn`) REFERENCES `OfflinePrhAudiobookDb`(`rrn`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_OfflinePrhAudiobookChapterDb_audiobookRrn` ON `OfflinePrhAudiobookChapterDb` (`audiobookRrn`)")
        // One progress row per profile and rrn. No foreign key ties chapterRrn to either chapter
        // table, so deleting an audiobook does not remove its progress row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `OfflineListenProgressDb` (`profileId` TEXT NOT NULL, `rrn` TEXT NOT NULL, `chapterRrn` TEXT NOT NULL, `playedDurationInChapter` TEXT NOT NULL, `updated` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, PRIMARY KEY(`profileId`, `rrn`))")
        // isFavorite is INTEGER because SQLite has no boolean column type. Each profile and rrn
        // pair keeps a single current flag.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `OfflineFavoriteDb` (`profileId` TEXT NOT NULL, `rrn` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `updated` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, PRIMARY KEY(`profileId`, `rrn`))")
        // Room's own bookkeeping table, which it reads on later opens to compare identity hashes.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE with a fixed primary key id keeps exactly one row. Rerunning the
        // statement overwrites the hash instead of adding a second row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '42ba1f0663a316b7dc2a7950f00cb22e')")
      }

      // Drops the eight schema tables but leaves room_master_table in place. Room calls this when
      // it rebuilds the database from scratch, as in a destructive migration, and createAllTables
      // follows.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `AudiobookOfflineAccessDb`")
        connection.execSQL("DROP TABLE IF EXISTS `AudiobookOfflineStreamStatusDb`")
        connection.execSQL("DROP TABLE IF EXISTS `OfflineDeezerAudiobookChapterDb`")
        connection.execSQL("DROP TABLE IF EXISTS `OfflineDeezerAudiobookDb`")
        connection.execSQL("DROP TABLE IF EXISTS `OfflinePrhAudiobookDb`")
        connection.execSQL("DROP TABLE IF EXISTS `OfflinePrhAudiobookChapterDb`")
        connection.execSQL("DROP TABLE IF EXISTS `OfflineListenProgressDb`")
        connection.execSQL("DROP TABLE IF EXISTS `OfflineFavoriteDb`")
      }

      // No extra setup after creation; onOpen still runs after it on the same open.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // foreign_keys is a per-connection setting that SQLite leaves off by default, so it must
        // be set on every open. Without it the ON DELETE CASCADE clauses on both chapter tables do
        // nothing, and chapter rows outlive their audiobook.
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Starts the tracker from createInvalidationTracker on this connection, so later writes to
        // the eight tables can reach observers registered for them.
        this@AudiobooksOfflineDatabase_Impl.internalInitInvalidationTracker(connection)
      }

      // Nothing runs after migrations here; the migrated file's shape is checked by
      // onValidateSchema.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes any full-text-search sync triggers Room created before migration steps alter the
        // tables.
        dropFtsSyncTriggers(connection)
      }

      // Compares each expected table schema with the one found in the database.
      public override fun onValidateSchema(connection: SQLiteConnection) : RoomOpenDelegate.ValidationResult {
        // Each table is checked the same way. An expected TableInfo is built from column, foreign
        // key and index descriptions, TableInfo.read loads the live shape, and equals compares the
        // two. The first mismatch returns a failing result that carries both shapes, and later
        // tables are not checked. Room then refuses to open the file with that message.
        val _columnsAudiobookOfflineAccessDb: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, SQL type, NOT NULL flag, position in the primary key, default
        // text and origin. profileId at 1 and rrn at 2 describe PRIMARY KEY(profileId, rrn), and 0
        // marks a column outside the key, as for accountId.
        _columnsAudiobookOfflineAccessDb.put("profileId", TableInfo.Column("profileId", "TEXT", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudiobookOfflineAccessDb.put("rrn", TableInfo.Column("rrn", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAudiobookOfflineAccessDb.put("accountId", TableInfo.Column("accountId", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The default is the SQL text CURRENT_TIMESTAMP exactly as written in the CREATE TABLE,
        // because it is compared with the default clause SQLite stores for the column.
        _columnsAudiobookOfflineAccessDb.put("created", TableInfo.Column("created", "TEXT", true, 0,
            "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
        _columnsAudiobookOfflineAccessDb.put("updated", TableInfo.Column("updated", "TEXT", true, 0,
            "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
        // The empty sets state that this table has neither foreign keys nor indices, and they take
        // part in the comparison like the filled ones.
        val _foreignKeysAudiobookOfflineAccessDb: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAudiobookOfflineAccessDb: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAudiobookOfflineAccessDb: TableInfo = TableInfo("AudiobookOfflineAccessDb",
            _columnsAudiobookOfflineAccessDb, _foreignKeysAudiobookOfflineAccessDb,
            _indicesAudiobookOfflineAccessDb)
        // TableInfo.read queries SQLite's table metadata for the live columns, foreign keys and
        // indices. A table missing from the file reads back without columns, so it also fails the
        // comparison.
        val _existingAudiobookOfflineAccessDb: TableInfo = TableInfo.read(connection,
            "AudiobookOfflineAccessDb")
        // The expected maps must change in step with the CREATE statements in createAllTables. A
        // column added to one but not the other shows up here as a mismatch.
        if (!_infoAudiobookOfflineAccessDb.equals(_existingAudiobookOfflineAccessDb)) {
          // The message names the table and its entity class, then prints the expected and found
          // TableInfo, so the differing column, key or index can be spotted side by side.
          return RoomOpenDelegate.ValidationResult(false, """
              |AudiobookOfflineAccessDb(de.elletec.plus.functionality.audiobooks.offline.db.access.AudiobookOfflineAccessDb).
              | Expected:
              |""".trimMargin() + _infoAudiobookOfflineAccessDb + """
              |
              | Found:
              |""".trimMargin() + _existingAudiobookOfflineAccessDb)
        }
        val _columnsAudiobookOfflineStreamStatusDb: MutableMap<String, TableInfo.Column> =
            mutableMapOf()
        // Single-column key: rrn sits at position 1, and no other column of this table is in the
        // key.
        _columnsAudiobookOfflineStreamStatusDb.put("rrn", TableInfo.Column("rrn", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudiobookOfflineStreamStatusDb.put("status", TableInfo.Column("status", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudiobookOfflineStreamStatusDb.put("created", TableInfo.Column("created", "TEXT",
            true, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
        _columnsAudiobookOfflineStreamStatusDb.put("updated", TableInfo.Column("updated", "TEXT",
            true, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAudiobookOfflineStreamStatusDb: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf()
        val _indicesAudiobookOfflineStreamStatusDb: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAudiobookOfflineStreamStatusDb: TableInfo = TableInfo("AudiobookOfflineStreamStatusDb",
            _columnsAudiobookOfflineStreamStatusDb, _foreignKeysAudiobookOfflineStreamStatusDb,
            _indicesAudiobookOfflineStreamStatusDb)
        val _existingAudiobookOfflineStreamStatusDb: TableInfo = TableInfo.read(connection,
            "AudiobookOfflineStreamStatusDb")
        if (!_infoAudiobookOfflineStreamStatusDb.equals(_existingAudiobookOfflineStreamStatusDb)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |AudiobookOfflineStreamStatusDb(de.elletec.plus.functionality.audiobooks.offline.db.access.AudiobookOfflineStreamStatusDb).
              | Expected:
              |""".trimMargin() + _infoAudiobookOfflineStreamStatusDb + """
              |
              | Found:
              |""".trimMargin() + _existingAudiobookOfflineStreamStatusDb)
        }
        val _columnsOfflineDeezerAudiobookChapterDb: MutableMap<String, TableInfo.Column> =
            mutableMapOf()
        _columnsOfflineDeezerAudiobookChapterDb.put("rrn", TableInfo.Column("rrn", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineDeezerAudiobookChapterDb.put("audiobookRrn",
            TableInfo.Column("audiobookRrn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineDeezerAudiobookChapterDb.put("chapterIndex",
            TableInfo.Column("chapterIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // false means nullable, matching the CREATE TABLE. The same column in
        // OfflinePrhAudiobookChapterDb is expected NOT NULL.
        _columnsOfflineDeezerAudiobookChapterDb.put("duration", TableInfo.Column("duration", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineDeezerAudiobookChapterDb.put("title", TableInfo.Column("title", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineDeezerAudiobookChapterDb.put("deezerId", TableInfo.Column("deezerId", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineDeezerAudiobookChapterDb.put("deezerMediaId",
            TableInfo.Column("deezerMediaId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOfflineDeezerAudiobookChapterDb: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf()
        // ForeignKey arguments are the parent table, the ON DELETE action, the ON UPDATE action,
        // the child columns and the parent columns. They match the REFERENCES clause in
        // createAllTables, with audiobookRrn pointing at rrn.
        _foreignKeysOfflineDeezerAudiobookChapterDb.add(TableInfo.ForeignKey("OfflineDeezerAudiobookDb",
            "CASCADE", "NO ACTION", listOf("audiobookRrn"), listOf("rrn")))
        val _indicesOfflineDeezerAudiobookChapterDb: MutableSet<TableInfo.Index> = mutableSetOf()
        // Index arguments are name, unique flag, columns and sort orders. The name is the one used
        // in the CREATE INDEX statement, and the single ASC order belongs to its single column.
        _indicesOfflineDeezerAudiobookChapterDb.add(TableInfo.Index("index_OfflineDeezerAudiobookChapterDb_audiobookRrn",
            false, listOf("audiobookRrn"), listOf("ASC")))
        val _infoOfflineDeezerAudiobookChapterDb: TableInfo = TableInfo("OfflineDeezerAudiobookChapterDb",
            _columnsOfflineDeezerAudiobookChapterDb, _foreignKeysOfflineDeezerAudiobookChapterDb,
            _indicesOfflineDeezerAudiobookChapterDb)
        val _existingOfflineDeezerAudiobookChapterDb: TableInfo = TableInfo.read(connection,
            "OfflineDeezerAudiobookChapterDb")
        if (!_infoOfflineDeezerAudiobookChapterDb.equals(_existingOfflineDeezerAudiobookChapterDb)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |OfflineDeezerAudiobookChapterDb(de.elletec.plus.functionality.audiobooks.offline.db.metadata.OfflineDeezerAudiobookChapterDb).
              | Expected:
              |""".trimMargin() + _infoOfflineDeezerAudiobookChapterDb + """
              |
              | Found:
              |""".trimMargin() + _existingOfflineDeezerAudiobookChapterDb)
        }
        val _columnsOfflineDeezerAudiobookDb: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOfflineDeezerAudiobookDb.put("rrn", TableInfo.Column("rrn", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineDeezerAudiobookDb.put("title", TableInfo.Column("title", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineDeezerAudiobookDb.put("publisher", TableInfo.Column("publisher", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineDeezerAudiobookDb.put("description", TableInfo.Column("description", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineDeezerAudiobookDb.put("releaseDate", TableInfo.Column("releaseDate", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineDeezerAudiobookDb.put("coverImages", TableInfo.Column("coverImages", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineDeezerAudiobookDb.put("speakerNames", TableInfo.Column("speakerNames", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineDeezerAudiobookDb.put("authorNames", TableInfo.Column("authorNames", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineDeezerAudiobookDb.put("duration", TableInfo.Column("duration", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineDeezerAudiobookDb.put("deezerId", TableInfo.Column("deezerId", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineDeezerAudiobookDb.put("downloadDate", TableInfo.Column("downloadDate", "TEXT",
            true, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineDeezerAudiobookDb.put("updated", TableInfo.Column("updated", "TEXT", true, 0,
            "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOfflineDeezerAudiobookDb: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOfflineDeezerAudiobookDb: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOfflineDeezerAudiobookDb: TableInfo = TableInfo("OfflineDeezerAudiobookDb",
            _columnsOfflineDeezerAudiobookDb, _foreignKeysOfflineDeezerAudiobookDb,
            _indicesOfflineDeezerAudiobookDb)
        val _existingOfflineDeezerAudiobookDb: TableInfo = TableInfo.read(connection,
            "OfflineDeezerAudiobookDb")
        if (!_infoOfflineDeezerAudiobookDb.equals(_existingOfflineDeezerAudiobookDb)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |OfflineDeezerAudiobookDb(de.elletec.plus.functionality.audiobooks.offline.db.metadata.OfflineDeezerAudiobookDb).
              | Expected:
              |""".trimMargin() + _infoOfflineDeezerAudiobookDb + """
              |
              | Found:
              |""".trimMargin() + _existingOfflineDeezerAudiobookDb)
        }
        val _columnsOfflinePrhAudiobookDb: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOfflinePrhAudiobookDb.put("rrn", TableInfo.Column("rrn", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflinePrhAudiobookDb.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflinePrhAudiobookDb.put("publisher", TableInfo.Column("publisher", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        // description is NOT NULL here, unlike OfflineDeezerAudiobookDb, where it is expected
        // nullable.
        _columnsOfflinePrhAudiobookDb.put("description", TableInfo.Column("description", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflinePrhAudiobookDb.put("releaseDate", TableInfo.Column("releaseDate", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflinePrhAudiobookDb.put("coverImages", TableInfo.Column("coverImages", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflinePrhAudiobookDb.put("speakerNames", TableInfo.Column("speakerNames", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflinePrhAudiobookDb.put("authorNames", TableInfo.Column("authorNames", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflinePrhAudiobookDb.put("duration", TableInfo.Column("duration", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflinePrhAudiobookDb.put("widevineLicenseUrl", TableInfo.Column("widevineLicenseUrl",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflinePrhAudiobookDb.put("widevineDownloadLicenseUrl",
            TableInfo.Column("widevineDownloadLicenseUrl", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The default is compared as '<INVALID>' with its quotes, since SQLite reports a string
        // default as the quoted literal from the table definition.
        _columnsOfflinePrhAudiobookDb.put("dashDownloadUrl", TableInfo.Column("dashDownloadUrl",
            "TEXT", true, 0, "'<INVALID>'", TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflinePrhAudiobookDb.put("downloadDate", TableInfo.Column("downloadDate", "TEXT",
            true, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflinePrhAudiobookDb.put("updated", TableInfo.Column("updated", "TEXT", true, 0,
            "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOfflinePrhAudiobookDb: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOfflinePrhAudiobookDb: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOfflinePrhAudiobookDb: TableInfo = TableInfo("OfflinePrhAudiobookDb",
            _columnsOfflinePrhAudiobookDb, _foreignKeysOfflinePrhAudiobookDb,
            _indicesOfflinePrhAudiobookDb)
        val _existingOfflinePrhAudiobookDb: TableInfo = TableInfo.read(connection,
            "OfflinePrhAudiobookDb")
        if (!_infoOfflinePrhAudiobookDb.equals(_existingOfflinePrhAudiobookDb)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |OfflinePrhAudiobookDb(de.elletec.plus.functionality.audiobooks.offline.db.metadata.OfflinePrhAudiobookDb).
              | Expected:
              |""".trimMargin() + _infoOfflinePrhAudiobookDb + """
              |
              | Found:
              |""".trimMargin() + _existingOfflinePrhAudiobookDb)
        }
        val _columnsOfflinePrhAudiobookChapterDb: MutableMap<String, TableInfo.Column> =
            mutableMapOf()
        _columnsOfflinePrhAudiobookChapterDb.put("rrn", TableInfo.Column("rrn", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflinePrhAudiobookChapterDb.put("audiobookRrn",
            TableInfo.Column("audiobookRrn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflinePrhAudiobookChapterDb.put("chapterIndex",
            TableInfo.Column("chapterIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflinePrhAudiobookChapterDb.put("duration", TableInfo.Column("duration", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflinePrhAudiobookChapterDb.put("title", TableInfo.Column("title", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflinePrhAudiobookChapterDb.put("dashUrl", TableInfo.Column("dashUrl", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        // 'PT0S' keeps its quotes for the same reason as the string default in
        // OfflinePrhAudiobookDb. The end position below uses the same default.
        _columnsOfflinePrhAudiobookChapterDb.put("clipStartPosition",
            TableInfo.Column("clipStartPosition", "TEXT", true, 0, "'PT0S'",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflinePrhAudiobookChapterDb.put("clipEndPosition",
            TableInfo.Column("clipEndPosition", "TEXT", true, 0, "'PT0S'",
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOfflinePrhAudiobookChapterDb: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf()
        _foreignKeysOfflinePrhAudiobookChapterDb.add(TableInfo.ForeignKey("OfflinePrhAudiobookDb",
            "CASCADE", "NO ACTION", listOf("audiobookRrn"), listOf("rrn")))
        val _indicesOfflinePrhAudiobookChapterDb: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesOfflinePrhAudiobookChapterDb.add(TableInfo.Index("index_OfflinePrhAudiobookChapterDb_audiobookRrn",
            false, listOf("audiobookRrn"), listOf("ASC")))
        val _infoOfflinePrhAudiobookChapterDb: TableInfo = TableInfo("OfflinePrhAudiobookChapterDb",
            _columnsOfflinePrhAudiobookChapterDb, _foreignKeysOfflinePrhAudiobookChapterDb,
            _indicesOfflinePrhAudiobookChapterDb)
        val _existingOfflinePrhAudiobookChapterDb: TableInfo = TableInfo.read(connection,
            "OfflinePrhAudiobookChapterDb")
        if (!_infoOfflinePrhAudiobookChapterDb.equals(_existingOfflinePrhAudiobookChapterDb)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |OfflinePrhAudiobookChapterDb(de.elletec.plus.functionality.audiobooks.offline.db.metadata.OfflinePrhAudiobookChapterDb).
              | Expected:
              |""".trimMargin() + _infoOfflinePrhAudiobookChapterDb + """
              |
              | Found:
              |""".trimMargin() + _existingOfflinePrhAudiobookChapterDb)
        }
        val _columnsOfflineListenProgressDb: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Same composite key layout as the access table: profileId at position 1, rrn at 2.
        _columnsOfflineListenProgressDb.put("profileId", TableInfo.Column("profileId", "TEXT", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineListenProgressDb.put("rrn", TableInfo.Column("rrn", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineListenProgressDb.put("chapterRrn", TableInfo.Column("chapterRrn", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineListenProgressDb.put("playedDurationInChapter",
            TableInfo.Column("playedDurationInChapter", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineListenProgressDb.put("updated", TableInfo.Column("updated", "TEXT", true, 0,
            "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOfflineListenProgressDb: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOfflineListenProgressDb: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOfflineListenProgressDb: TableInfo = TableInfo("OfflineListenProgressDb",
            _columnsOfflineListenProgressDb, _foreignKeysOfflineListenProgressDb,
            _indicesOfflineListenProgressDb)
        val _existingOfflineListenProgressDb: TableInfo = TableInfo.read(connection,
            "OfflineListenProgressDb")
        if (!_infoOfflineListenProgressDb.equals(_existingOfflineListenProgressDb)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |OfflineListenProgressDb(de.elletec.plus.functionality.audiobooks.offline.db.listenprogress.OfflineListenProgressDb).
              | Expected:
              |""".trimMargin() + _infoOfflineListenProgressDb + """
              |
              | Found:
              |""".trimMargin() + _existingOfflineListenProgressDb)
        }
        val _columnsOfflineFavoriteDb: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOfflineFavoriteDb.put("profileId", TableInfo.Column("profileId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineFavoriteDb.put("rrn", TableInfo.Column("rrn", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineFavoriteDb.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineFavoriteDb.put("updated", TableInfo.Column("updated", "TEXT", true, 0,
            "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOfflineFavoriteDb: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOfflineFavoriteDb: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOfflineFavoriteDb: TableInfo = TableInfo("OfflineFavoriteDb",
            _columnsOfflineFavoriteDb, _foreignKeysOfflineFavoriteDb, _indicesOfflineFavoriteDb)
        val _existingOfflineFavoriteDb: TableInfo = TableInfo.read(connection, "OfflineFavoriteDb")
        if (!_infoOfflineFavoriteDb.equals(_existingOfflineFavoriteDb)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |OfflineFavoriteDb(de.elletec.plus.functionality.audiobooks.offline.db.favorite.OfflineFavoriteDb).
              | Expected:
              |""".trimMargin() + _infoOfflineFavoriteDb + """
              |
              | Found:
              |""".trimMargin() + _existingOfflineFavoriteDb)
        }
        // Reached only when all eight tables matched. The message is null because a passing result
        // carries none.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Both maps are empty because no full-text table has shadow tables and no database views read
   * these tables. The tracker therefore watches only the named tables themselves.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Observers registered for any of these eight names are told when that table changes. A table
    // missing from this list would never notify anyone.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "AudiobookOfflineAccessDb",
        "AudiobookOfflineStreamStatusDb", "OfflineDeezerAudiobookChapterDb",
        "OfflineDeezerAudiobookDb", "OfflinePrhAudiobookDb", "OfflinePrhAudiobookChapterDb",
        "OfflineListenProgressDb", "OfflineFavoriteDb")
  }

  /**
   * Deletes every row from the eight tables and keeps their schema. true tells Room these tables
   * have foreign keys, so it relaxes foreign key enforcement for the clear instead of failing on
   * the order parents and chapters are emptied.
   */
  public override fun clearAllTables() {
    super.performClear(true, "AudiobookOfflineAccessDb", "AudiobookOfflineStreamStatusDb", "OfflineDeezerAudiobookChapterDb",
        "OfflineDeezerAudiobookDb", "OfflinePrhAudiobookDb", "OfflinePrhAudiobookChapterDb", "OfflineListenProgressDb", "OfflineFavoriteDb")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation declares. Room uses the
   * map to check that every required converter instance was supplied when the database was built.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(AudiobookOfflineAccessDao::class,
        AudiobookOfflineAccessDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AudiobookOfflineStreamStatusDao::class,
        AudiobookOfflineStreamStatusDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OfflineDeezerAudiobookDao::class,
        OfflineDeezerAudiobookDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OfflinePrhAudiobookDao::class, OfflinePrhAudiobookDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OfflineListenProgressDao::class, OfflineListenProgressDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OfflineFavoriteDao::class, OfflineFavoriteDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty set: no auto migration here asks for a spec class, so Room needs no spec instances when
   * building them.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Room picks migrations by their start and end versions to step from the stored version up to 7.
   * The five steps listed are named for 2 to 3 through 6 to 7, one version at a time, and the list
   * holds none that starts at version 1.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(AudiobooksOfflineDatabase_AutoMigration_2_3_Impl())
    _autoMigrations.add(AudiobooksOfflineDatabase_AutoMigration_3_4_Impl())
    _autoMigrations.add(AudiobooksOfflineDatabase_AutoMigration_4_5_Impl())
    _autoMigrations.add(AudiobooksOfflineDatabase_AutoMigration_5_6_Impl())
    _autoMigrations.add(AudiobooksOfflineDatabase_AutoMigration_6_7_Impl())
    return _autoMigrations
  }

  /**
   * Each getter returns the value of its lazy holder, so repeated calls share one DAO for this
   * database object.
   */
  public override fun getAudiobookOfflineAccessDao(): AudiobookOfflineAccessDao {
    return this.accessDaoHolder.value
  }

  public override fun getAudiobookOfflineStreamStatusDao(): AudiobookOfflineStreamStatusDao {
    return this.streamStatusDaoHolder.value
  }

  public override fun getOfflineDeezerAudiobookDao(): OfflineDeezerAudiobookDao {
    return this.deezerAudiobookDaoHolder.value
  }

  public override fun getOfflinePrhAudiobookDao(): OfflinePrhAudiobookDao {
    return this.prhAudiobookDaoHolder.value
  }

  public override fun getOfflineListenProgressDao(): OfflineListenProgressDao {
    return this.listenProgressDaoHolder.value
  }

  public override fun getOfflineFavoriteDao(): OfflineFavoriteDao {
    return this.favoriteDaoHolder.value
  }
}
