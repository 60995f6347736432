/*
 * Backs the app's SQLite database through Room: it supplies the schema, opens and validates it,
 * and hands out DAO implementations bound to this database instance. On first open, Room calls
 * createAllTables, which builds twelve tables and stamps room_master_table with an identity hash.
 * On later opens, that stored hash and onValidateSchema decide whether the on-disk schema matches
 * the one described here. The twelve table names appear in the invalidation tracker,
 * dropAllTables, createAllTables, the validation blocks and clearAllTables, and they must be kept
 * identical in all of those places. Nine DAOs are each built lazily at most once and share this
 * database as their single owner.
 */
package de.elletec.plus.framework.ds.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import de.elletec.plus.framework.ds.room.mediaprogress.OfflineMediaEventViewProgressDao
import de.elletec.plus.framework.ds.room.mediaprogress.OfflineMediaEventViewProgressDao_Impl
import de.elletec.plus.framework.ds.room.music.OfflineMusicDao
import de.elletec.plus.framework.ds.room.music.OfflineMusicDao_Impl
import de.elletec.plus.framework.ds.room.offlinevideo.OfflineFormatDataDao
import de.elletec.plus.framework.ds.room.offlinevideo.OfflineFormatDataDao_Impl
import de.elletec.plus.framework.ds.room.offlinevideo.OfflineVideoDao
import de.elletec.plus.framework.ds.room.offlinevideo.OfflineVideoDao_Impl
import de.elletec.plus.framework.ds.room.podcast.OfflinePodcastDao
import de.elletec.plus.framework.ds.room.podcast.OfflinePodcastDao_Impl
import de.elletec.plus.framework.ds.room.profile.ProfileDao
import de.elletec.plus.framework.ds.room.profile.ProfileDao_Impl
import de.elletec.plus.framework.ds.room.profile.SelectedProfileDao
import de.elletec.plus.framework.ds.room.profile.SelectedProfileDao_Impl
import de.elletec.plus.framework.ds.room.reaccess.ReAccessMediaDao
import de.elletec.plus.framework.ds.room.reaccess.ReAccessMediaDao_Impl
import de.elletec.plus.framework.ds.room.search.RecentSearchesDao
import de.elletec.plus.framework.ds.room.search.RecentSearchesDao_Impl
import kotlin.reflect.KClass

/**
 * Concrete database that Room instantiates. Every schema detail below must agree with the entity
 * classes named in the validation messages, or opening the database fails validation.
 */
class AppDatabase_Impl : AppDatabase() {

	/**
	 * Built on the first call to profileDao() and reused afterwards. Kotlin's default lazy is
	 * synchronized, so concurrent first calls still produce one instance. The lambda captures
	 * this, but it runs only after construction has finished.
	 */
	private val _profileDao: Lazy<ProfileDao> = lazy {
		ProfileDao_Impl(this)
	}

	/**
	 * Same lazy, single-instance pattern as the profile DAO. The implementation receives this
	 * database so its queries run on this instance's connections.
	 */
	private val _selectedProfileDao: Lazy<SelectedProfileDao> = lazy {
		SelectedProfileDao_Impl(this)
	}

	/**
	 * One lazy instance, created the first time offlineMusicDao() is read and kept for the
	 * lifetime of this database object.
	 */
	private val _offlineMusicDao: Lazy<OfflineMusicDao> = lazy {
		OfflineMusicDao_Impl(this)
	}

	/**
	 * Created on the first call to offlineVideoDao() and then cached. Every caller shares the same
	 * DAO object.
	 */
	private val _offlineVideoDao: Lazy<OfflineVideoDao> = lazy {
		OfflineVideoDao_Impl(this)
	}

	/**
	 * Lazily created DAO that is bound to this database. The lazy delegate guarantees a single
	 * instance.
	 */
	private val _offlineFormatDataDao: Lazy<OfflineFormatDataDao> = lazy {
		OfflineFormatDataDao_Impl(this)
	}

	/**
	 * Created on first access and reused. It holds a reference back to this database rather than
	 * to any connection.
	 */
	private val _recentSearchesDao: Lazy<RecentSearchesDao> = lazy {
		RecentSearchesDao_Impl(this)
	}

	/**
	 * Lazily built on the first call to reAccessMediaDao(). Later calls return the same instance.
	 */
	private val _reAccessMediaDao: Lazy<ReAccessMediaDao> = lazy {
		ReAccessMediaDao_Impl(this)
	}

	/**
	 * Single lazily built instance, returned by offlineMediaEventViewProgressDao().
	 */
	private val _offlineMediaEventViewProgressDao: Lazy<OfflineMediaEventViewProgressDao> = lazy {
		OfflineMediaEventViewProgressDao_Impl(this)
	}

	/**
	 * Lazily built podcast DAO. This is the last of nine DAOs, while the schema has twelve tables,
	 * so some DAOs must work with more than one table.
	 */
	private val _offlinePodcastDao: Lazy<OfflinePodcastDao> = lazy {
		OfflinePodcastDao_Impl(this)
	}

	/**
	 * Returns an empty list, so Room has no automatic migrations to apply. This agrees with
	 * getRequiredAutoMigrationSpecClasses, which returns an empty set. Any version change must
	 * therefore be handled by migrations supplied elsewhere or by destructive recreation.
	 */
	override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
		return ArrayList()
	}

	/**
	 * Builds the tracker that records which tables a write touched, so observable queries over
	 * those tables can re-run. A table left out of the vararg list would never trigger
	 * invalidation, and a name that does not match a real table would fail when the tracker
	 * installs its triggers.
	 */
	override fun createInvalidationTracker(): InvalidationTracker {
		// Empty because no table here is backed by a shadow table. Only FTS content tables need
		// this mapping.
		val _shadowTablesMap = mutableMapOf<String, String>()
		// Empty because the schema declares no database views whose underlying tables would need
		// mapping.
		val _viewTables = mutableMapOf<String, Set<String>>()
		// Lists the twelve tracked tables, in the same order as dropAllTables and clearAllTables.
		return InvalidationTracker(
			this,
			_shadowTablesMap,
			_viewTables,
			"ProfileDB",
			"SelectedProfileDB",
			"OfflineVideoDB",
			"OfflineFormatDataDB",
			"OfflineMusicAlbumDB",
			"OfflineMusicPlaylistDB",
			"OfflineMusicTrackDB",
			"RecentSearchesDB",
			"ReAccessMediaDB",
			"OfflineMediaEventViewProgressDB",
			"OfflinePodcastDetailsDB",
			"OfflinePodcastEpisodeDB",
		)
	}

	/**
	 * Supplies the hooks Room runs when it opens the file: create, validate, migrate and open. The
	 * object is created fresh on each call, and it carries no state of its own.
	 */
	override fun createOpenDelegate(): RoomOpenDelegate {
		// The arguments are the schema version, the identity hash and a legacy hash. If the
		// version stored on disk differs from 27, Room looks for migrations. The identity hash is
		// compared with the value that createAllTables writes into room_master_table.
		val _openDelegate = object : RoomOpenDelegate(27, "a1df7649ece5237477a87476000c0f5f",
                "9fac527b30e20a929fd302e1f5005a52") {
            // Runs after creation or migration has finished and the connection is ready.
            override fun onOpen(connection: SQLiteConnection) {
                // Installs the invalidation tracker's bookkeeping on this connection. If this is
                // skipped, observers of the tracked tables would not be notified of writes.
                internalInitInvalidationTracker(connection)
            }

            // No work is needed after a migration; schema checking happens separately in
            // onValidateSchema.
            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Runs before any migration steps, on the same connection they will use.
            override fun onPreMigrate(connection: SQLiteConnection) {
                // Removes the triggers that keep FTS tables in sync, so that migrations altering
                // tables are not blocked by them.
                dropFtsSyncTriggers(connection)
            }

            // No seeding or extra setup after the tables are first created. Any initial rows would
            // have to be inserted here or by callers.
            override fun onCreate(connection: SQLiteConnection) {
            }

            // Drops each of the twelve tables, so Room can rebuild them with createAllTables when
            // it recreates the database instead of migrating it. IF EXISTS lets this run even when
            // some tables were never created. room_master_table is not dropped; createAllTables
            // later overwrites its row.
            override fun dropAllTables(connection: SQLiteConnection) {
                // Statement order does not matter here, because no foreign keys link these tables.
                connection.execSQL("DROP TABLE IF EXISTS `ProfileDB`")
                connection.execSQL("DROP TABLE IF EXISTS `SelectedProfileDB`")
                connection.execSQL("DROP TABLE IF EXISTS `OfflineVideoDB`")
                connection.execSQL("DROP TABLE IF EXISTS `OfflineFormatDataDB`")
                connection.execSQL("DROP TABLE IF EXISTS `OfflineMusicAlbumDB`")
                connection.execSQL("DROP TABLE IF EXISTS `OfflineMusicPlaylistDB`")
                connection.execSQL("DROP TABLE IF EXISTS `OfflineMusicTrackDB`")
                connection.execSQL("DROP TABLE IF EXISTS `RecentSearchesDB`")
                connection.execSQL("DROP TABLE IF EXISTS `ReAccessMediaDB`")
                connection.execSQL("DROP TABLE IF EXISTS `OfflineMediaEventViewProgressDB`")
                connection.execSQL("DROP TABLE IF EXISTS `OfflinePodcastDetailsDB`")
                connection.execSQL("DROP TABLE IF EXISTS `OfflinePodcastEpisodeDB`")
            }

            // Creates every table with IF NOT EXISTS and then records the identity hash. The
            // column lists must match onValidateSchema exactly, including nullability, DEFAULT
            // clauses and primary-key order. A change made in only one of the two places makes the
            // first open after that change fail validation.
            override fun createAllTables(connection: SQLiteConnection) {
                // One row per id. imageId falls back to 'profile-fallback' when an insert omits
                // it. onValidateSchema expects exactly that quoted default text.
                connection.execSQL(
						"CREATE TABLE IF NOT EXISTS `ProfileDB` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `imageId` TEXT NOT NULL DEFAULT 'profile-fallback', `token` TEXT NOT NULL, `name` TEXT NOT NULL, `personalizationId` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // id is an auto-incremented integer key, so inserts that leave id unset get a new,
                // higher key each time.
                connection.execSQL(
						"CREATE TABLE IF NOT EXISTS `SelectedProfileDB` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profileId` TEXT NOT NULL)")
                // The key has three columns: uri, then accountId, then personalizationId. The same
                // uri can therefore exist once per account and personalization pair. Nullable
                // columns such as formatId or episode may be NULL, and every other column is NOT
                // NULL with no default.
                connection.execSQL(
						"CREATE TABLE IF NOT EXISTS `OfflineVideoDB` (`accountId` TEXT NOT NULL, `personalizationId` TEXT NOT NULL, `uri` TEXT NOT NULL, `licenses` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `state` TEXT NOT NULL, `usageHours` INTEGER NOT NULL, `availabilityDays` INTEGER NOT NULL, `firstUsage` INTEGER NOT NULL, `playerConfigUrl` TEXT NOT NULL, `id` TEXT NOT NULL, `title` TEXT NOT NULL, `duration` INTEGER NOT NULL, `artworkPortrait` TEXT, `artworkLandscape` TEXT, `ageRating` INTEGER NOT NULL, `contentType` TEXT NOT NULL, `formatId` TEXT, `episode` INTEGER, `titleOverride` TEXT, `seasonPeriodInfo` INTEGER, `yearlyPeriodInfo` TEXT, PRIMARY KEY(`uri`, `accountId`, `personalizationId`))")
                // Keyed on formatId, accountId and personalizationId, in that order. formatType
                // sits between the key columns in the column list, but it is not part of the key.
                connection.execSQL(
						"CREATE TABLE IF NOT EXISTS `OfflineFormatDataDB` (`formatId` TEXT NOT NULL, `accountId` TEXT NOT NULL, `formatType` TEXT NOT NULL, `personalizationId` TEXT NOT NULL, `title` TEXT NOT NULL, `ageRating` INTEGER NOT NULL, `episodeCount` INTEGER NOT NULL, `artworkLandscape` TEXT, `artworkPortrait` TEXT, PRIMARY KEY(`formatId`, `accountId`, `personalizationId`))")
                // Keyed on profileId and id, so each profile holds its own copy of an album row.
                // downloadDate is the only nullable column.
                connection.execSQL(
						"CREATE TABLE IF NOT EXISTS `OfflineMusicAlbumDB` (`profileId` TEXT NOT NULL, `id` TEXT NOT NULL, `title` TEXT NOT NULL, `durationSeconds` INTEGER NOT NULL, `coverUrls` TEXT NOT NULL, `releaseDate` TEXT NOT NULL, `downloadDate` TEXT, `isFavorite` INTEGER NOT NULL, `rawTracks` TEXT NOT NULL, `artistsName` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`profileId`, `id`))")
                // Uses the same per-profile key as the album table. Here downloadDate is the last
                // column and the only nullable one.
                connection.execSQL(
						"CREATE TABLE IF NOT EXISTS `OfflineMusicPlaylistDB` (`profileId` TEXT NOT NULL, `id` TEXT NOT NULL, `title` TEXT NOT NULL, `durationSeconds` INTEGER NOT NULL, `coverUrls` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `lastModificationDate` TEXT NOT NULL, `rawTracks` TEXT NOT NULL, `downloadDate` TEXT, PRIMARY KEY(`profileId`, `id`))")
                // Keyed on id alone with no profile column, so a track row is shared rather than
                // stored per profile. This differs from the album and playlist tables.
                connection.execSQL(
						"CREATE TABLE IF NOT EXISTS `OfflineMusicTrackDB` (`id` TEXT NOT NULL, `mediaId` TEXT NOT NULL, `title` TEXT NOT NULL, `durationSeconds` INTEGER NOT NULL, `coverUrls` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `trackNumber` INTEGER NOT NULL, `artistsName` TEXT NOT NULL, `artistsId` TEXT NOT NULL, `isExplicit` INTEGER NOT NULL, `albumDisplayTitle` TEXT, PRIMARY KEY(`id`))")
                // The composite key (contentId, profileId) allows only one row per content item
                // and profile. What a repeated insert does depends on the DAO's conflict strategy.
                connection.execSQL(
						"CREATE TABLE IF NOT EXISTS `RecentSearchesDB` (`contentId` TEXT NOT NULL, `profileId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`contentId`, `profileId`))")
                // Auto-incremented integer key. This is the widest table, with 19 columns.
                // profileId and every pagination or context column are nullable. headless,
                // startPlayback, isFlow, initialIndex, shuffleMode and isOffline are required.
                connection.execSQL(
						"CREATE TABLE IF NOT EXISTS `ReAccessMediaDB` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profileId` TEXT, `mediaPlayerPlayableType` TEXT NOT NULL, `queue` TEXT NOT NULL, `mediaType` TEXT, `containerId` TEXT, `hasNextPage` INTEGER, `deezerPaginationPlayableContextType` TEXT, `deezerPaginationPlayableContextId` TEXT, `orderDescending` INTEGER, `pageSize` INTEGER, `headless` INTEGER NOT NULL, `startPlayback` INTEGER NOT NULL, `isFlow` INTEGER NOT NULL, `flowConfigId` TEXT, `initialIndex` INTEGER NOT NULL, `shuffleMode` INTEGER NOT NULL, `startAtTime` INTEGER, `isOffline` INTEGER NOT NULL)")
                // Keyed on (rrn, personalizationId) with rrn first, even though personalizationId
                // is the first column in the list. progressRelative is the only REAL column in the
                // whole schema.
                connection.execSQL(
						"CREATE TABLE IF NOT EXISTS `OfflineMediaEventViewProgressDB` (`personalizationId` TEXT NOT NULL, `rrn` TEXT NOT NULL, `parentRrn` TEXT, `progressRelative` REAL NOT NULL, `progressAbsolute` INTEGER NOT NULL, `contentSource` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, PRIMARY KEY(`rrn`, `personalizationId`))")
                // Keyed on rrn alone, so podcast details are not separated by personalization. The
                // two cover image columns are the only nullable ones.
                connection.execSQL(
						"CREATE TABLE IF NOT EXISTS `OfflinePodcastDetailsDB` (`rrn` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `publisher` TEXT NOT NULL, `category` TEXT NOT NULL, `categories` TEXT NOT NULL, `pageInfoHasNextPage` INTEGER NOT NULL, `pageInfoTotalCount` INTEGER NOT NULL, `numberOfEpisodes` INTEGER NOT NULL, `releaseDate` TEXT NOT NULL, `coverImageUrl` TEXT, `coverImageAltText` TEXT, `mediaType` TEXT NOT NULL, `contentType` TEXT NOT NULL, `mediaTier` TEXT NOT NULL, `defaultSortOrderNewToOld` INTEGER NOT NULL, `canonicalUrl` TEXT NOT NULL, `hasFreeEpisodes` INTEGER NOT NULL, `getsNotified` INTEGER NOT NULL, PRIMARY KEY(`rrn`))")
                // Keyed on (personalizationId, rrn) with personalizationId first, which is the
                // reverse of the key order in the progress table. coverImageUrl is required here,
                // while the details table lets it be NULL.
                connection.execSQL(
						"CREATE TABLE IF NOT EXISTS `OfflinePodcastEpisodeDB` (`personalizationId` TEXT NOT NULL, `rrn` TEXT NOT NULL, `parentRrn` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `releaseDate` TEXT NOT NULL, `durationInSeconds` INTEGER NOT NULL, `remoteUrl` TEXT NOT NULL, `number` INTEGER NOT NULL, `coverImageUrl` TEXT NOT NULL, `coverImageAltText` TEXT, `contentSource` TEXT, `percentageListened` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, `contentType` TEXT NOT NULL, `mediaTier` TEXT NOT NULL, `canonicalUrl` TEXT NOT NULL, `episodeType` TEXT NOT NULL, `nextEpisodeId` TEXT, `downloadedDate` INTEGER NOT NULL, PRIMARY KEY(`personalizationId`, `rrn`))")
                // Holds the stored identity hash that Room compares on later opens. This table is
                // not one of the twelve tracked or cleared tables.
                connection.execSQL(
						"CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE keeps a single row under the fixed id 42 and overwrites any
                // earlier hash. The string must equal the identity hash passed to the
                // RoomOpenDelegate constructor above.
                connection.execSQL(
						"INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a1df7649ece5237477a87476000c0f5f')")
            }

            // Checks each table in turn by building the expected TableInfo, reading the live one
            // with TableInfo.read and comparing them. It returns at the first mismatch, so a
            // failure message names only the first differing table in this order. A success result
            // is returned only when all twelve tables match.
            override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
                // Column map for ProfileDB. Each Column takes name, declared type, not-null flag,
                // primary-key position (0 means not in the key), default value and a source
                // marker.
                val _columnsProfileDB = mutableMapOf<String, TableInfo.Column>()
                // A position of 1 makes id the sole key column, matching PRIMARY KEY(id).
                _columnsProfileDB.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsProfileDB.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, 1))
                // The expected default is the SQL text including its quotes, so it must change in
                // step with the DEFAULT clause in createAllTables.
                _columnsProfileDB.put("imageId", TableInfo.Column("imageId", "TEXT", true, 0, "'profile-fallback'", 1))
                _columnsProfileDB.put("token", TableInfo.Column("token", "TEXT", true, 0, null, 1))
                _columnsProfileDB.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                _columnsProfileDB.put("personalizationId", TableInfo.Column("personalizationId", "TEXT", true, 0, null, 1))
                _columnsProfileDB.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
                // Empty because the CREATE statement declares no foreign keys. A live table with a
                // foreign key would then fail to match.
                val _foreignKeysProfileDB = mutableSetOf<TableInfo.ForeignKey>()
                // Empty because no indices are created for this table.
                val _indicesProfileDB = mutableSetOf<TableInfo.Index>()
                val _infoProfileDB = TableInfo("ProfileDB", _columnsProfileDB, _foreignKeysProfileDB, _indicesProfileDB)
                // Reads the live table definition over the same connection.
                val _existingProfileDB = TableInfo.read(connection, "ProfileDB")
                // Equality compares column definitions, foreign keys and indices. A table that is
                // missing or altered on disk produces a TableInfo that does not match.
                if (!_infoProfileDB.equals(_existingProfileDB)) {
                    // Returns a failure that shows the expected and found definitions. trimMargin
                    // strips the leading '|' margins, and each TableInfo's text is appended after
                    // its label.
                    return ValidationResult(false, """
                        |ProfileDB(de.elletec.plus.framework.ds.room.profile.ProfileDB).
                        | Expected:
                        |""".trimMargin() + _infoProfileDB + """
                        |
                        | Found:
                        |""".trimMargin() + _existingProfileDB)
                }
                // Two columns are expected. The auto-increment key is seen here only as INTEGER
                // with key position 1.
                val _columnsSelectedProfileDB = mutableMapOf<String, TableInfo.Column>()
                _columnsSelectedProfileDB.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsSelectedProfileDB.put("profileId", TableInfo.Column("profileId", "TEXT", true, 0, null, 1))
                val _foreignKeysSelectedProfileDB = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesSelectedProfileDB = mutableSetOf<TableInfo.Index>()
                val _infoSelectedProfileDB = TableInfo("SelectedProfileDB", _columnsSelectedProfileDB, _foreignKeysSelectedProfileDB, _indicesSelectedProfileDB)
                val _existingSelectedProfileDB = TableInfo.read(connection, "SelectedProfileDB")
                if (!_infoSelectedProfileDB.equals(_existingSelectedProfileDB)) {
                    return ValidationResult(false, """
                        |SelectedProfileDB(de.elletec.plus.framework.ds.room.profile.SelectedProfileDB).
                        | Expected:
                        |""".trimMargin() + _infoSelectedProfileDB + """
                        |
                        | Found:
                        |""".trimMargin() + _existingSelectedProfileDB)
                }
                // The map is filled in column-list order, but the key positions follow the PRIMARY
                // KEY clause. For example, uri gets 1, accountId 2 and personalizationId 3, even
                // though accountId is the first column.
                val _columnsOfflineVideoDB = mutableMapOf<String, TableInfo.Column>()
                _columnsOfflineVideoDB.put("accountId", TableInfo.Column("accountId", "TEXT", true, 2, null, 1))
                _columnsOfflineVideoDB.put("personalizationId", TableInfo.Column("personalizationId", "TEXT", true, 3, null, 1))
                _columnsOfflineVideoDB.put("uri", TableInfo.Column("uri", "TEXT", true, 1, null, 1))
                _columnsOfflineVideoDB.put("licenses", TableInfo.Column("licenses", "TEXT", true, 0, null, 1))
                _columnsOfflineVideoDB.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
                _columnsOfflineVideoDB.put("state", TableInfo.Column("state", "TEXT", true, 0, null, 1))
                _columnsOfflineVideoDB.put("usageHours", TableInfo.Column("usageHours", "INTEGER", true, 0, null, 1))
                _columnsOfflineVideoDB.put("availabilityDays", TableInfo.Column("availabilityDays", "INTEGER", true, 0, null, 1))
                _columnsOfflineVideoDB.put("firstUsage", TableInfo.Column("firstUsage", "INTEGER", true, 0, null, 1))
                _columnsOfflineVideoDB.put("playerConfigUrl", TableInfo.Column("playerConfigUrl", "TEXT", true, 0, null, 1))
                _columnsOfflineVideoDB.put("id", TableInfo.Column("id", "TEXT", true, 0, null, 1))
                _columnsOfflineVideoDB.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                _columnsOfflineVideoDB.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
                // false marks a nullable column. This must match the lack of NOT NULL on
                // artworkPortrait in createAllTables.
                _columnsOfflineVideoDB.put("artworkPortrait", TableInfo.Column("artworkPortrait", "TEXT", false, 0, null, 1))
                _columnsOfflineVideoDB.put("artworkLandscape", TableInfo.Column("artworkLandscape", "TEXT", false, 0, null, 1))
                _columnsOfflineVideoDB.put("ageRating", TableInfo.Column("ageRating", "INTEGER", true, 0, null, 1))
                _columnsOfflineVideoDB.put("contentType", TableInfo.Column("contentType", "TEXT", true, 0, null, 1))
                _columnsOfflineVideoDB.put("formatId", TableInfo.Column("formatId", "TEXT", false, 0, null, 1))
                _columnsOfflineVideoDB.put("episode", TableInfo.Column("episode", "INTEGER", false, 0, null, 1))
                _columnsOfflineVideoDB.put("titleOverride", TableInfo.Column("titleOverride", "TEXT", false, 0, null, 1))
                _columnsOfflineVideoDB.put("seasonPeriodInfo", TableInfo.Column("seasonPeriodInfo", "INTEGER", false, 0, null, 1))
                _columnsOfflineVideoDB.put("yearlyPeriodInfo", TableInfo.Column("yearlyPeriodInfo", "TEXT", false, 0, null, 1))
                val _foreignKeysOfflineVideoDB = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesOfflineVideoDB = mutableSetOf<TableInfo.Index>()
                val _infoOfflineVideoDB = TableInfo("OfflineVideoDB", _columnsOfflineVideoDB, _foreignKeysOfflineVideoDB, _indicesOfflineVideoDB)
                val _existingOfflineVideoDB = TableInfo.read(connection, "OfflineVideoDB")
                if (!_infoOfflineVideoDB.equals(_existingOfflineVideoDB)) {
                    return ValidationResult(false, """
                        |OfflineVideoDB(de.elletec.plus.framework.ds.room.offlinevideo.OfflineVideoDB).
                        | Expected:
                        |""".trimMargin() + _infoOfflineVideoDB + """
                        |
                        | Found:
                        |""".trimMargin() + _existingOfflineVideoDB)
                }
                // formatId is 1, accountId 2 and personalizationId 3, which mirrors PRIMARY
                // KEY(formatId, accountId, personalizationId).
                val _columnsOfflineFormatDataDB = mutableMapOf<String, TableInfo.Column>()
                _columnsOfflineFormatDataDB.put("formatId", TableInfo.Column("formatId", "TEXT", true, 1, null, 1))
                _columnsOfflineFormatDataDB.put("accountId", TableInfo.Column("accountId", "TEXT", true, 2, null, 1))
                _columnsOfflineFormatDataDB.put("formatType", TableInfo.Column("formatType", "TEXT", true, 0, null, 1))
                _columnsOfflineFormatDataDB.put("personalizationId", TableInfo.Column("personalizationId", "TEXT", true, 3, null, 1))
                _columnsOfflineFormatDataDB.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                _columnsOfflineFormatDataDB.put("ageRating", TableInfo.Column("ageRating", "INTEGER", true, 0, null, 1))
                _columnsOfflineFormatDataDB.put("episodeCount", TableInfo.Column("episodeCount", "INTEGER", true, 0, null, 1))
                _columnsOfflineFormatDataDB.put("artworkLandscape", TableInfo.Column("artworkLandscape", "TEXT", false, 0, null, 1))
                _columnsOfflineFormatDataDB.put("artworkPortrait", TableInfo.Column("artworkPortrait", "TEXT", false, 0, null, 1))
                val _foreignKeysOfflineFormatDataDB = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesOfflineFormatDataDB = mutableSetOf<TableInfo.Index>()
                val _infoOfflineFormatDataDB = TableInfo("OfflineFormatDataDB", _columnsOfflineFormatDataDB, _foreignKeysOfflineFormatDataDB, _indicesOfflineFormatDataDB)
                val _existingOfflineFormatDataDB = TableInfo.read(connection, "OfflineFormatDataDB")
                if (!_infoOfflineFormatDataDB.equals(_existingOfflineFormatDataDB)) {
                    return ValidationResult(false, """
                        |OfflineFormatDataDB(de.elletec.plus.framework.ds.room.offlinevideo.OfflineFormatDataDB).
                        | Expected:
                        |""".trimMargin() + _infoOfflineFormatDataDB + """
                        |
                        | Found:
                        |""".trimMargin() + _existingOfflineFormatDataDB)
                }
                // profileId gets position 1 and id position 2, matching the album table's
                // two-column key.
                val _columnsOfflineMusicAlbumDB = mutableMapOf<String, TableInfo.Column>()
                _columnsOfflineMusicAlbumDB.put("profileId", TableInfo.Column("profileId", "TEXT", true, 1, null, 1))
                _columnsOfflineMusicAlbumDB.put("id", TableInfo.Column("id", "TEXT", true, 2, null, 1))
                _columnsOfflineMusicAlbumDB.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                _columnsOfflineMusicAlbumDB.put("durationSeconds", TableInfo.Column("durationSeconds", "INTEGER", true, 0, null, 1))
                _columnsOfflineMusicAlbumDB.put("coverUrls", TableInfo.Column("coverUrls", "TEXT", true, 0, null, 1))
                _columnsOfflineMusicAlbumDB.put("releaseDate", TableInfo.Column("releaseDate", "TEXT", true, 0, null, 1))
                _columnsOfflineMusicAlbumDB.put("downloadDate", TableInfo.Column("downloadDate", "TEXT", false, 0, null, 1))
                _columnsOfflineMusicAlbumDB.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1))
                _columnsOfflineMusicAlbumDB.put("rawTracks", TableInfo.Column("rawTracks", "TEXT", true, 0, null, 1))
                _columnsOfflineMusicAlbumDB.put("artistsName", TableInfo.Column("artistsName", "TEXT", true, 0, null, 1))
                _columnsOfflineMusicAlbumDB.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
                val _foreignKeysOfflineMusicAlbumDB = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesOfflineMusicAlbumDB = mutableSetOf<TableInfo.Index>()
                val _infoOfflineMusicAlbumDB = TableInfo("OfflineMusicAlbumDB", _columnsOfflineMusicAlbumDB, _foreignKeysOfflineMusicAlbumDB, _indicesOfflineMusicAlbumDB)
                val _existingOfflineMusicAlbumDB = TableInfo.read(connection, "OfflineMusicAlbumDB")
                if (!_infoOfflineMusicAlbumDB.equals(_existingOfflineMusicAlbumDB)) {
                    return ValidationResult(false, """
                        |OfflineMusicAlbumDB(de.elletec.plus.framework.ds.room.music.OfflineMusicAlbumDB).
                        | Expected:
                        |""".trimMargin() + _infoOfflineMusicAlbumDB + """
                        |
                        | Found:
                        |""".trimMargin() + _existingOfflineMusicAlbumDB)
                }
                // Same key layout as the album table. The set of columns differs: there is
                // lastModificationDate and no releaseDate, artistsName or type.
                val _columnsOfflineMusicPlaylistDB = mutableMapOf<String, TableInfo.Column>()
                _columnsOfflineMusicPlaylistDB.put("profileId", TableInfo.Column("profileId", "TEXT", true, 1, null, 1))
                _columnsOfflineMusicPlaylistDB.put("id", TableInfo.Column("id", "TEXT", true, 2, null, 1))
                _columnsOfflineMusicPlaylistDB.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                _columnsOfflineMusicPlaylistDB.put("durationSeconds", TableInfo.Column("durationSeconds", "INTEGER", true, 0, null, 1))
                _columnsOfflineMusicPlaylistDB.put("coverUrls", TableInfo.Column("coverUrls", "TEXT", true, 0, null, 1))
                _columnsOfflineMusicPlaylistDB.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1))
                _columnsOfflineMusicPlaylistDB.put("lastModificationDate", TableInfo.Column("lastModificationDate", "TEXT", true, 0, null, 1))
                _columnsOfflineMusicPlaylistDB.put("rawTracks", TableInfo.Column("rawTracks", "TEXT", true, 0, null, 1))
                _columnsOfflineMusicPlaylistDB.put("downloadDate", TableInfo.Column("downloadDate", "TEXT", false, 0, null, 1))
                val _foreignKeysOfflineMusicPlaylistDB = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesOfflineMusicPlaylistDB = mutableSetOf<TableInfo.Index>()
                val _infoOfflineMusicPlaylistDB = TableInfo("OfflineMusicPlaylistDB", _columnsOfflineMusicPlaylistDB, _foreignKeysOfflineMusicPlaylistDB, _indicesOfflineMusicPlaylistDB)
                val _existingOfflineMusicPlaylistDB = TableInfo.read(connection, "OfflineMusicPlaylistDB")
                if (!_infoOfflineMusicPlaylistDB.equals(_existingOfflineMusicPlaylistDB)) {
                    return ValidationResult(false, """
                        |OfflineMusicPlaylistDB(de.elletec.plus.framework.ds.room.music.OfflineMusicPlaylistDB).
                        | Expected:
                        |""".trimMargin() + _infoOfflineMusicPlaylistDB + """
                        |
                        | Found:
                        |""".trimMargin() + _existingOfflineMusicPlaylistDB)
                }
                // A single key column, id. Eleven columns, with albumDisplayTitle the only
                // nullable one.
                val _columnsOfflineMusicTrackDB = mutableMapOf<String, TableInfo.Column>()
                _columnsOfflineMusicTrackDB.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsOfflineMusicTrackDB.put("mediaId", TableInfo.Column("mediaId", "TEXT", true, 0, null, 1))
                _columnsOfflineMusicTrackDB.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                _columnsOfflineMusicTrackDB.put("durationSeconds", TableInfo.Column("durationSeconds", "INTEGER", true, 0, null, 1))
                _columnsOfflineMusicTrackDB.put("coverUrls", TableInfo.Column("coverUrls", "TEXT", true, 0, null, 1))
                _columnsOfflineMusicTrackDB.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1))
                _columnsOfflineMusicTrackDB.put("trackNumber", TableInfo.Column("trackNumber", "INTEGER", true, 0, null, 1))
                _columnsOfflineMusicTrackDB.put("artistsName", TableInfo.Column("artistsName", "TEXT", true, 0, null, 1))
                _columnsOfflineMusicTrackDB.put("artistsId", TableInfo.Column("artistsId", "TEXT", true, 0, null, 1))
                _columnsOfflineMusicTrackDB.put("isExplicit", TableInfo.Column("isExplicit", "INTEGER", true, 0, null, 1))
                _columnsOfflineMusicTrackDB.put("albumDisplayTitle", TableInfo.Column("albumDisplayTitle", "TEXT", false, 0, null, 1))
                val _foreignKeysOfflineMusicTrackDB = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesOfflineMusicTrackDB = mutableSetOf<TableInfo.Index>()
                val _infoOfflineMusicTrackDB = TableInfo("OfflineMusicTrackDB", _columnsOfflineMusicTrackDB, _foreignKeysOfflineMusicTrackDB, _indicesOfflineMusicTrackDB)
                val _existingOfflineMusicTrackDB = TableInfo.read(connection, "OfflineMusicTrackDB")
                if (!_infoOfflineMusicTrackDB.equals(_existingOfflineMusicTrackDB)) {
                    return ValidationResult(false, """
                        |OfflineMusicTrackDB(de.elletec.plus.framework.ds.room.music.OfflineMusicTrackDB).
                        | Expected:
                        |""".trimMargin() + _infoOfflineMusicTrackDB + """
                        |
                        | Found:
                        |""".trimMargin() + _existingOfflineMusicTrackDB)
                }
                // contentId is 1 and profileId is 2. createdAt is required and is not part of the
                // key.
                val _columnsRecentSearchesDB = mutableMapOf<String, TableInfo.Column>()
                _columnsRecentSearchesDB.put("contentId", TableInfo.Column("contentId", "TEXT", true, 1, null, 1))
                _columnsRecentSearchesDB.put("profileId", TableInfo.Column("profileId", "TEXT", true, 2, null, 1))
                _columnsRecentSearchesDB.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
                val _foreignKeysRecentSearchesDB = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesRecentSearchesDB = mutableSetOf<TableInfo.Index>()
                val _infoRecentSearchesDB = TableInfo("RecentSearchesDB", _columnsRecentSearchesDB, _foreignKeysRecentSearchesDB, _indicesRecentSearchesDB)
                val _existingRecentSearchesDB = TableInfo.read(connection, "RecentSearchesDB")
                if (!_infoRecentSearchesDB.equals(_existingRecentSearchesDB)) {
                    return ValidationResult(false, """
                        |RecentSearchesDB(de.elletec.plus.framework.ds.room.search.RecentSearchesDB).
                        | Expected:
                        |""".trimMargin() + _infoRecentSearchesDB + """
                        |
                        | Found:
                        |""".trimMargin() + _existingRecentSearchesDB)
                }
                // Nineteen expected columns. Nullable INTEGER columns such as hasNextPage,
                // orderDescending, pageSize and startAtTime must stay nullable on disk as well.
                val _columnsReAccessMediaDB = mutableMapOf<String, TableInfo.Column>()
                _columnsReAccessMediaDB.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsReAccessMediaDB.put("profileId", TableInfo.Column("profileId", "TEXT", false, 0, null, 1))
                _columnsReAccessMediaDB.put("mediaPlayerPlayableType", TableInfo.Column("mediaPlayerPlayableType", "TEXT", true, 0, null, 1))
                _columnsReAccessMediaDB.put("queue", TableInfo.Column("queue", "TEXT", true, 0, null, 1))
                _columnsReAccessMediaDB.put("mediaType", TableInfo.Column("mediaType", "TEXT", false, 0, null, 1))
                _columnsReAccessMediaDB.put("containerId", TableInfo.Column("containerId", "TEXT", false, 0, null, 1))
                _columnsReAccessMediaDB.put("hasNextPage", TableInfo.Column("hasNextPage", "INTEGER", false, 0, null, 1))
                _columnsReAccessMediaDB.put("deezerPaginationPlayableContextType", TableInfo.Column("deezerPaginationPlayableContextType", "TEXT", false, 0, null, 1))
                _columnsReAccessMediaDB.put("deezerPaginationPlayableContextId", TableInfo.Column("deezerPaginationPlayableContextId", "TEXT", false, 0, null, 1))
                _columnsReAccessMediaDB.put("orderDescending", TableInfo.Column("orderDescending", "INTEGER", false, 0, null, 1))
                _columnsReAccessMediaDB.put("pageSize", TableInfo.Column("pageSize", "INTEGER", false, 0, null, 1))
                _columnsReAccessMediaDB.put("headless", TableInfo.Column("headless", "INTEGER", true, 0, null, 1))
                _columnsReAccessMediaDB.put("startPlayback", TableInfo.Column("startPlayback", "INTEGER", true, 0, null, 1))
                _columnsReAccessMediaDB.put("isFlow", TableInfo.Column("isFlow", "INTEGER", true, 0, null, 1))
                _columnsReAccessMediaDB.put("flowConfigId", TableInfo.Column("flowConfigId", "TEXT", false, 0, null, 1))
                _columnsReAccessMediaDB.put("initialIndex", TableInfo.Column("initialIndex", "INTEGER", true, 0, null, 1))
                _columnsReAccessMediaDB.put("shuffleMode", TableInfo.Column("shuffleMode", "INTEGER", true, 0, null, 1))
                _columnsReAccessMediaDB.put("startAtTime", TableInfo.Column("startAtTime", "INTEGER", false, 0, null, 1))
                _columnsReAccessMediaDB.put("isOffline", TableInfo.Column("isOffline", "INTEGER", true, 0, null, 1))
                val _foreignKeysReAccessMediaDB = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesReAccessMediaDB = mutableSetOf<TableInfo.Index>()
                val _infoReAccessMediaDB = TableInfo("ReAccessMediaDB", _columnsReAccessMediaDB, _foreignKeysReAccessMediaDB, _indicesReAccessMediaDB)
                val _existingReAccessMediaDB = TableInfo.read(connection, "ReAccessMediaDB")
                if (!_infoReAccessMediaDB.equals(_existingReAccessMediaDB)) {
                    return ValidationResult(false, """
                        |ReAccessMediaDB(de.elletec.plus.framework.ds.room.reaccess.ReAccessMediaDB).
                        | Expected:
                        |""".trimMargin() + _infoReAccessMediaDB + """
                        |
                        | Found:
                        |""".trimMargin() + _existingReAccessMediaDB)
                }
                // personalizationId is listed first but has key position 2, while rrn has position
                // 1, matching PRIMARY KEY(rrn, personalizationId).
                val _columnsOfflineMediaEventViewProgressDB = mutableMapOf<String, TableInfo.Column>()
                _columnsOfflineMediaEventViewProgressDB.put("personalizationId", TableInfo.Column("personalizationId", "TEXT", true, 2, null, 1))
                _columnsOfflineMediaEventViewProgressDB.put("rrn", TableInfo.Column("rrn", "TEXT", true, 1, null, 1))
                _columnsOfflineMediaEventViewProgressDB.put("parentRrn", TableInfo.Column("parentRrn", "TEXT", false, 0, null, 1))
                // Declared type REAL, not INTEGER. Changing either side alone would break the
                // match.
                _columnsOfflineMediaEventViewProgressDB.put("progressRelative", TableInfo.Column("progressRelative", "REAL", true, 0, null, 1))
                _columnsOfflineMediaEventViewProgressDB.put("progressAbsolute", TableInfo.Column("progressAbsolute", "INTEGER", true, 0, null, 1))
                _columnsOfflineMediaEventViewProgressDB.put("contentSource", TableInfo.Column("contentSource", "TEXT", true, 0, null, 1))
                _columnsOfflineMediaEventViewProgressDB.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
                _columnsOfflineMediaEventViewProgressDB.put("isSynced", TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1))
                val _foreignKeysOfflineMediaEventViewProgressDB = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesOfflineMediaEventViewProgressDB = mutableSetOf<TableInfo.Index>()
                val _infoOfflineMediaEventViewProgressDB = TableInfo("OfflineMediaEventViewProgressDB", _columnsOfflineMediaEventViewProgressDB, _foreignKeysOfflineMediaEventViewProgressDB, _indicesOfflineMediaEventViewProgressDB)
                val _existingOfflineMediaEventViewProgressDB = TableInfo.read(connection, "OfflineMediaEventViewProgressDB")
                if (!_infoOfflineMediaEventViewProgressDB.equals(_existingOfflineMediaEventViewProgressDB)) {
                    return ValidationResult(false, """
                        |OfflineMediaEventViewProgressDB(de.elletec.plus.framework.ds.room.mediaprogress.OfflineMediaEventViewProgressDB).
                        | Expected:
                        |""".trimMargin() + _infoOfflineMediaEventViewProgressDB + """
                        |
                        | Found:
                        |""".trimMargin() + _existingOfflineMediaEventViewProgressDB)
                }
                // Nineteen columns with rrn as the single key. The category and categories columns
                // are both required TEXT columns.
                val _columnsOfflinePodcastDetailsDB = mutableMapOf<String, TableInfo.Column>()
                _columnsOfflinePodcastDetailsDB.put("rrn", TableInfo.Column("rrn", "TEXT", true, 1, null, 1))
                _columnsOfflinePodcastDetailsDB.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                _columnsOfflinePodcastDetailsDB.put("description", TableInfo.Column("description", "TEXT", true, 0, null, 1))
                _columnsOfflinePodcastDetailsDB.put("publisher", TableInfo.Column("publisher", "TEXT", true, 0, null, 1))
                _columnsOfflinePodcastDetailsDB.put("category", TableInfo.Column("category", "TEXT", true, 0, null, 1))
                _columnsOfflinePodcastDetailsDB.put("categories", TableInfo.Column("categories", "TEXT", true, 0, null, 1))
                _columnsOfflinePodcastDetailsDB.put("pageInfoHasNextPage", TableInfo.Column("pageInfoHasNextPage", "INTEGER", true, 0, null, 1))
                _columnsOfflinePodcastDetailsDB.put("pageInfoTotalCount", TableInfo.Column("pageInfoTotalCount", "INTEGER", true, 0, null, 1))
                _columnsOfflinePodcastDetailsDB.put("numberOfEpisodes", TableInfo.Column("numberOfEpisodes", "INTEGER", true, 0, null, 1))
                _columnsOfflinePodcastDetailsDB.put("releaseDate", TableInfo.Column("releaseDate", "TEXT", true, 0, null, 1))
                _columnsOfflinePodcastDetailsDB.put("coverImageUrl", TableInfo.Column("coverImageUrl", "TEXT", false, 0, null, 1))
                _columnsOfflinePodcastDetailsDB.put("coverImageAltText", TableInfo.Column("coverImageAltText", "TEXT", false, 0, null, 1))
                _columnsOfflinePodcastDetailsDB.put("mediaType", TableInfo.Column("mediaType", "TEXT", true, 0, null, 1))
                _columnsOfflinePodcastDetailsDB.put("contentType", TableInfo.Column("contentType", "TEXT", true, 0, null, 1))
                _columnsOfflinePodcastDetailsDB.put("mediaTier", TableInfo.Column("mediaTier", "TEXT", true, 0, null, 1))
                _columnsOfflinePodcastDetailsDB.put("defaultSortOrderNewToOld", TableInfo.Column("defaultSortOrderNewToOld", "INTEGER", true, 0, null, 1))
                _columnsOfflinePodcastDetailsDB.put("canonicalUrl", TableInfo.Column("canonicalUrl", "TEXT", true, 0, null, 1))
                _columnsOfflinePodcastDetailsDB.put("hasFreeEpisodes", TableInfo.Column("hasFreeEpisodes", "INTEGER", true, 0, null, 1))
                _columnsOfflinePodcastDetailsDB.put("getsNotified", TableInfo.Column("getsNotified", "INTEGER", true, 0, null, 1))
                val _foreignKeysOfflinePodcastDetailsDB = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesOfflinePodcastDetailsDB = mutableSetOf<TableInfo.Index>()
                val _infoOfflinePodcastDetailsDB = TableInfo("OfflinePodcastDetailsDB", _columnsOfflinePodcastDetailsDB, _foreignKeysOfflinePodcastDetailsDB, _indicesOfflinePodcastDetailsDB)
                val _existingOfflinePodcastDetailsDB = TableInfo.read(connection, "OfflinePodcastDetailsDB")
                if (!_infoOfflinePodcastDetailsDB.equals(_existingOfflinePodcastDetailsDB)) {
                    return ValidationResult(false, """
                        |OfflinePodcastDetailsDB(de.elletec.plus.framework.ds.room.podcast.OfflinePodcastDetailsDB).
                        | Expected:
                        |""".trimMargin() + _infoOfflinePodcastDetailsDB + """
                        |
                        | Found:
                        |""".trimMargin() + _existingOfflinePodcastDetailsDB)
                }
                // personalizationId is 1 and rrn is 2, matching PRIMARY KEY(personalizationId,
                // rrn). This is the reverse of the progress table.
                val _columnsOfflinePodcastEpisodeDB = mutableMapOf<String, TableInfo.Column>()
                _columnsOfflinePodcastEpisodeDB.put("personalizationId", TableInfo.Column("personalizationId", "TEXT", true, 1, null, 1))
                _columnsOfflinePodcastEpisodeDB.put("rrn", TableInfo.Column("rrn", "TEXT", true, 2, null, 1))
                _columnsOfflinePodcastEpisodeDB.put("parentRrn", TableInfo.Column("parentRrn", "TEXT", true, 0, null, 1))
                _columnsOfflinePodcastEpisodeDB.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                _columnsOfflinePodcastEpisodeDB.put("description", TableInfo.Column("description", "TEXT", true, 0, null, 1))
                _columnsOfflinePodcastEpisodeDB.put("releaseDate", TableInfo.Column("releaseDate", "TEXT", true, 0, null, 1))
                _columnsOfflinePodcastEpisodeDB.put("durationInSeconds", TableInfo.Column("durationInSeconds", "INTEGER", true, 0, null, 1))
                _columnsOfflinePodcastEpisodeDB.put("remoteUrl", TableInfo.Column("remoteUrl", "TEXT", true, 0, null, 1))
                _columnsOfflinePodcastEpisodeDB.put("number", TableInfo.Column("number", "INTEGER", true, 0, null, 1))
                // Required here, unlike coverImageUrl in the details table, which is validated as
                // nullable.
                _columnsOfflinePodcastEpisodeDB.put("coverImageUrl", TableInfo.Column("coverImageUrl", "TEXT", true, 0, null, 1))
                _columnsOfflinePodcastEpisodeDB.put("coverImageAltText", TableInfo.Column("coverImageAltText", "TEXT", false, 0, null, 1))
                _columnsOfflinePodcastEpisodeDB.put("contentSource", TableInfo.Column("contentSource", "TEXT", false, 0, null, 1))
                _columnsOfflinePodcastEpisodeDB.put("percentageListened", TableInfo.Column("percentageListened", "INTEGER", true, 0, null, 1))
                _columnsOfflinePodcastEpisodeDB.put("isCompleted", TableInfo.Column("isCompleted", "INTEGER", true, 0, null, 1))
                _columnsOfflinePodcastEpisodeDB.put("contentType", TableInfo.Column("contentType", "TEXT", true, 0, null, 1))
                _columnsOfflinePodcastEpisodeDB.put("mediaTier", TableInfo.Column("mediaTier", "TEXT", true, 0, null, 1))
                _columnsOfflinePodcastEpisodeDB.put("canonicalUrl", TableInfo.Column("canonicalUrl", "TEXT", true, 0, null, 1))
                _columnsOfflinePodcastEpisodeDB.put("episodeType", TableInfo.Column("episodeType", "TEXT", true, 0, null, 1))
                _columnsOfflinePodcastEpisodeDB.put("nextEpisodeId", TableInfo.Column("nextEpisodeId", "TEXT", false, 0, null, 1))
                _columnsOfflinePodcastEpisodeDB.put("downloadedDate", TableInfo.Column("downloadedDate", "INTEGER", true, 0, null, 1))
                val _foreignKeysOfflinePodcastEpisodeDB = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesOfflinePodcastEpisodeDB = mutableSetOf<TableInfo.Index>()
                val _infoOfflinePodcastEpisodeDB = TableInfo("OfflinePodcastEpisodeDB", _columnsOfflinePodcastEpisodeDB, _foreignKeysOfflinePodcastEpisodeDB, _indicesOfflinePodcastEpisodeDB)
                val _existingOfflinePodcastEpisodeDB = TableInfo.read(connection, "OfflinePodcastEpisodeDB")
                if (!_infoOfflinePodcastEpisodeDB.equals(_existingOfflinePodcastEpisodeDB)) {
                    return ValidationResult(false, """
                        |OfflinePodcastEpisodeDB(de.elletec.plus.framework.ds.room.podcast.OfflinePodcastEpisodeDB).
                        | Expected:
                        |""".trimMargin() + _infoOfflinePodcastEpisodeDB + """
                        |
                        | Found:
                        |""".trimMargin() + _existingOfflinePodcastEpisodeDB)
                }
                // Reached only when every one of the twelve comparisons above matched. A null
                // message signals success.
                return ValidationResult(true, null)
            }
        }
		// A new delegate is returned each time this is called. It captures nothing except the
		// calls it makes on this database.
		return _openDelegate
	}

	/**
	 * Maps each DAO interface to the converter classes its implementation declares. Room uses this
	 * to check that every required converter was provided when the database was built.
	 */
	override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
		// Keyed by DAO interface rather than by implementation class, covering all nine DAOs.
		val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
		// Each entry asks the companion of the implementation for its own list. The list may be
		// empty if that DAO needs no converters.
		_typeConvertersMap.put(ProfileDao::class, ProfileDao_Impl.getRequiredConverters())
		_typeConvertersMap.put(SelectedProfileDao::class, SelectedProfileDao_Impl.getRequiredConverters())
		_typeConvertersMap.put(OfflineMusicDao::class, OfflineMusicDao_Impl.getRequiredConverters())
		_typeConvertersMap.put(OfflineVideoDao::class, OfflineVideoDao_Impl.getRequiredConverters())
		_typeConvertersMap.put(OfflineFormatDataDao::class, OfflineFormatDataDao_Impl.getRequiredConverters())
		_typeConvertersMap.put(RecentSearchesDao::class, RecentSearchesDao_Impl.getRequiredConverters())
		_typeConvertersMap.put(ReAccessMediaDao::class, ReAccessMediaDao_Impl.getRequiredConverters())
		_typeConvertersMap.put(OfflineMediaEventViewProgressDao::class, OfflineMediaEventViewProgressDao_Impl.getRequiredConverters())
		_typeConvertersMap.put(OfflinePodcastDao::class, OfflinePodcastDao_Impl.getRequiredConverters())
		// Returns a mutable map, although callers only read it.
		return _typeConvertersMap
	}

	/**
	 * Deletes every row from all twelve tables but keeps the tables themselves. The schema and
	 * room_master_table are left as they are.
	 */
	override fun clearAllTables() {
		// false says no foreign keys are involved. That matches the empty foreign-key sets in
		// onValidateSchema, so Room does not have to toggle foreign-key enforcement around the
		// deletes.
		super.performClear(false, "ProfileDB", "SelectedProfileDB", "OfflineVideoDB", "OfflineFormatDataDB", "OfflineMusicAlbumDB", "OfflineMusicPlaylistDB", "OfflineMusicTrackDB", "RecentSearchesDB", "ReAccessMediaDB", "OfflineMediaEventViewProgressDB", "OfflinePodcastDetailsDB", "OfflinePodcastEpisodeDB")
	}

	/**
	 * Empty because createAutoMigrations returns no migrations and so needs no spec classes.
	 */
	override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
		return mutableSetOf()
	}

	/**
	 * Reading value triggers the lazy construction on the first call. Every later call returns
	 * that same instance.
	 */
	override fun profileDao(): ProfileDao = _profileDao.value

	/**
	 * Returns the single cached SelectedProfileDao, creating it on the first call.
	 */
	override fun selectedProfileDao(): SelectedProfileDao = _selectedProfileDao.value

	/**
	 * Returns the cached OfflineMusicDao, created on the first request.
	 */
	override fun offlineMusicDao(): OfflineMusicDao = _offlineMusicDao.value

	/**
	 * Returns the cached OfflineVideoDao, created on the first request.
	 */
	override fun offlineVideoDao(): OfflineVideoDao = _offlineVideoDao.value

	/**
	 * Returns the cached OfflineFormatDataDao, created on the first request.
	 */
	override fun offlineFormatDataDao(): OfflineFormatDataDao = _offlineFormatDataDao.value

	/**
	 * Returns the cached RecentSearchesDao, created on the first request.
	 */
	override fun recentSearchesDao(): RecentSearchesDao = _recentSearchesDao.value

	/**
	 * Returns the cached ReAccessMediaDao, created on the first request.
	 */
	override fun reAccessMediaDao(): ReAccessMediaDao = _reAccessMediaDao.value

	/**
	 * Returns the cached OfflineMediaEventViewProgressDao, created on the first request.
	 */
	override fun offlineMediaEventViewProgressDao(): OfflineMediaEventViewProgressDao = _offlineMediaEventViewProgressDao.value

	/**
	 * Returns the cached OfflinePodcastDao, created on the first request.
	 */
	override fun offlinePodcastDao(): OfflinePodcastDao = _offlinePodcastDao.value
}
