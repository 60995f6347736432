/*
 * Room's concrete database for offline tracking. Its open delegate creates, drops and checks the
 * offline_tracking_events table, and the invalidation tracker watches it. eventDao returns one
 * lazily built OfflineTrackingEventDao_Impl bound to this database. Room calls the open delegate
 * when a connection opens, and the schema check compares the live table with the expected columns,
 * failing with both descriptions.
 */
package de.elletec.plus.functionality.tracking.offline.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import de.elletec.plus.functionality.tracking.offline.db.model.OfflineTrackingEventDao
import de.elletec.plus.functionality.tracking.offline.db.model.OfflineTrackingEventDao_Impl
import kotlin.reflect.KClass

/**
 * The Room implementation of [OfflineTrackingDatabase] (the one table of [OfflineTrackingEventDao]).
 */
@Suppress("CanConvertToAnyLiteral")
internal class OfflineTrackingDatabase_Impl : OfflineTrackingDatabase() {
  /**
   * Built on the first eventDao call and reused afterwards, so the database hands out a single DAO
   * instance.
   */
  private val eventDaoHolder: Lazy<OfflineTrackingEventDao_Impl> = lazy {
    OfflineTrackingEventDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1, and both strings equal the one stored in room_master_table by createAllTables.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "b3416bf4bf1393fe0f6c0484189538d4", "b3416bf4bf1393fe0f6c0484189538d4") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // All four columns are TEXT NOT NULL with id as primary key, matching
        // OfflineTrackingEventDB and the checks in onValidateSchema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `offline_tracking_events` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `emittedAt` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b3416bf4bf1393fe0f6c0484189538d4')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `offline_tracking_events`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Starts the invalidation tracker on this connection so writes to the table can notify
      // observers.
      public override fun onOpen(connection: SQLiteConnection) {
        this@OfflineTrackingDatabase_Impl.internalInitInvalidationTracker(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // The column arguments are name, type, not-null, primary key position (1 for id, 0 for the
      // rest), default value and origin.
      public override fun onValidateSchema(connection: SQLiteConnection) : RoomOpenDelegate.ValidationResult {
        val _columns: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columns.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("emittedAt", TableInfo.Column("emittedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("value", TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The expected table has no foreign keys and no indices.
        val _info: TableInfo = TableInfo("offline_tracking_events", _columns, mutableSetOf(), mutableSetOf())
        val _existing: TableInfo = TableInfo.read(connection, "offline_tracking_events")
        // A mismatch returns a failed result whose message lists the expected and the found table.
        if (!_info.equals(_existing)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |offline_tracking_events(de.elletec.plus.functionality.tracking.offline.db.model.OfflineTrackingEventDB).
              | Expected:
              |""".trimMargin() + _info + """
              |
              | Found:
              |""".trimMargin() + _existing)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * There are no shadow or view tables, and only offline_tracking_events is tracked.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "offline_tracking_events")
  }

  public override fun clearAllTables() {
    // false because there are no foreign keys to account for while clearing.
    super.performClear(false, "offline_tracking_events")
  }

  /**
   * The DAO declares no type converters, so its list is empty.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(OfflineTrackingEventDao::class, OfflineTrackingEventDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No automatic migrations or specs exist for this single-version schema.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = mutableListOf()

  public override fun eventDao(): OfflineTrackingEventDao = this.eventDaoHolder.value
}
