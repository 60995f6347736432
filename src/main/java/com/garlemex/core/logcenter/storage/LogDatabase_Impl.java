/*
 * Concrete LogDatabase that tells Room how to create, open, validate and clear the single log
 * table at schema version 2, and hands out one LogDaoImpl built on first use. createOpenHelper
 * plugs a RoomOpenHelper delegate into the configured SQLite open helper factory. The delegate's
 * create, open and destructive-migration hooks pass on to every callback registered on the
 * database.
 */
package com.garlemex.core.logcenter.storage;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LogDatabase_Impl extends LogDatabase {
  /**
   * volatile so that the double-checked locking in logDao publishes a fully built instance to
   * other threads.
   */
  private volatile LogDao _logDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // 2 is the schema version checked against the database file; the first hash string after the
    // delegate matches the one stored in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT stops ids from being reused after deletes, so ordering by id follows
        // insertion order; user_id is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `payload` TEXT NOT NULL, `type` TEXT NOT NULL, `user_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores this schema's identity hash, the same string passed to RoomOpenHelper, so later
        // opens can compare the file against it.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fa75a45f821d83076ed924b98fa9c5fb')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Destructive migration drops the table, losing every entry, and then notifies each
        // registered callback.
        _db.execSQL("DROP TABLE IF EXISTS `log`");
        if (LogDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = LogDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            LogDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (LogDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = LogDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            LogDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored and invalidation tracking is set up before user callbacks
        // run, so the callbacks see a ready database.
        LogDatabase_Impl.this.mDatabase = _db;
        LogDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (LogDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = LogDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            LogDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text sync triggers after a migration; the log table is not a full-text
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected log columns: name, SQL type, NOT NULL flag and primary-key position (1 for id,
        // 0 for the others), with no default values.
        final HashMap<String, TableInfo.Column> _columnsLog = new HashMap<String, TableInfo.Column>(4);
        _columnsLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLog.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, 1));
        _columnsLog.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsLog.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLog = new TableInfo("log", _columnsLog, _foreignKeysLog, _indicesLog);
        // Any difference in columns, foreign keys or indices from the table in the file fails
        // validation, and the message shows both the expected and the found versions.
        final TableInfo _existingLog = TableInfo.read(_db, "log");
        if (! _infoLog.equals(_existingLog)) {
          return new RoomOpenHelper.ValidationResult(false, "log(com.garlemex.core.logcenter.Log).\n"
                  + " Expected:\n" + _infoLog + "\n"
                  + " Found:\n" + _existingLog);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fa75a45f821d83076ed924b98fa9c5fb", "1e4cba834a1c248e2d4272a08a4558f4");
    // Name and context come from the configuration; the factory chooses the SQLite implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Deletes every row of log through the base class; false says the table has no foreign keys to
    // handle.
    super.performClear(false, "log");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Watches only the log table, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "log");
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _migrationsList = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _migrationsList;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // LogDao's converter list is empty.
    _typeConvertersMap.put(LogDao.class, LogDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public LogDao logDao() {
    // Returns without locking once the DAO exists; the second check under the lock stops two
    // threads from each building one.
    if (_logDao != null) {
      return _logDao;
    } else {
      synchronized(this) {
        if(_logDao == null) {
          _logDao = new LogDaoImpl(this);
        }
        return _logDao;
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
    // No automatic migrations are supplied.
    return Arrays.asList(new Migration[0]);
  }
}
