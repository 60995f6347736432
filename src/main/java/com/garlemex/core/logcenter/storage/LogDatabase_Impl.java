package com.garlemex.core.logcenter.storage;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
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

/**
 * Room database for the single log table, at schema version 2. No migrations are declared.
 */
public final class LogDatabase_Impl extends LogDatabase {
  private volatile LogDao _logDao;

  @Override
  protected SupportSQLiteOpenHelper q(final DatabaseConfiguration configuration) {
    // This identity hash must equal the one written into room_master_table. Room compares the two
    // on open to detect schema changes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void a(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT ids only grow and are never reused, so ordering by id gives insertion
        // order. deleteOldest relies on this.
        _db.V("CREATE TABLE IF NOT EXISTS `log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `payload` TEXT NOT NULL, `type` TEXT NOT NULL, `user_id` TEXT)");
        _db.V("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.V("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fa75a45f821d83076ed924b98fa9c5fb')");
      }

      @Override
      public void b(SupportSQLiteDatabase _db) {
        // Drops the log table together with every stored entry.
        _db.V("DROP TABLE IF EXISTS `log`");
        if (LogDatabase_Impl.this.j != null) {
          for (int _i = 0, _size = LogDatabase_Impl.this.j.size(); _i < _size; _i++) {
            LogDatabase_Impl.this.j.get(_i).d(_db);
          }
        }
      }

      @Override
      public void c(SupportSQLiteDatabase _db) {
        if (LogDatabase_Impl.this.j != null) {
          for (int _i = 0, _size = LogDatabase_Impl.this.j.size(); _i < _size; _i++) {
            LogDatabase_Impl.this.j.get(_i).b(_db);
          }
        }
      }

      @Override
      public void d(SupportSQLiteDatabase _db) {
        // The opened database is stored before O(_db) and the callbacks run.
        LogDatabase_Impl.this.a = _db;
        LogDatabase_Impl.this.O(_db);
        if (LogDatabase_Impl.this.j != null) {
          for (int _i = 0, _size = LogDatabase_Impl.this.j.size(); _i < _size; _i++) {
            LogDatabase_Impl.this.j.get(_i).f(_db);
          }
        }
      }

      @Override
      public void e(SupportSQLiteDatabase _db) {
      }

      @Override
      public void f(SupportSQLiteDatabase _db) {
        DBUtil.b(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult g(SupportSQLiteDatabase _db) {
        // Expected schema. It must stay in step with the CREATE TABLE above, or validation fails
        // on open. user_id is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsLog = new HashMap<String, TableInfo.Column>(4);
        _columnsLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLog.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, 1));
        _columnsLog.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsLog.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLog = new TableInfo("log", _columnsLog, _foreignKeysLog, _indicesLog);
        final TableInfo _existingLog = TableInfo.a(_db, "log");
        // A mismatch returns an invalid result describing the expected and found tables. Nothing
        // is thrown here.
        if (! _infoLog.equals(_existingLog)) {
          return new RoomOpenHelper.ValidationResult(false, "log(com.garlemex.core.logcenter.Log).\n"
                  + " Expected:\n" + _infoLog + "\n"
                  + " Found:\n" + _existingLog);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fa75a45f821d83076ed924b98fa9c5fb", "1e4cba834a1c248e2d4272a08a4558f4");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.a(configuration.a)
        .c(configuration.b)
        .b(_openCallback)
        .a();
    final SupportSQLiteOpenHelper _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker o() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the log table is tracked for invalidation.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "log");
  }

  @Override
  public Set<Class<? extends Migration>> A() {
    final Set<Class<? extends Migration>> _migrationsList = new HashSet<Class<? extends Migration>>();
    return _migrationsList;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> D() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LogDao.class, LogDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Lazy creation with double-checking. Because _logDao is volatile, the unsynchronised first read
   * always sees a fully built DAO.
   */
  @Override
  public LogDao logDao() {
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
  public List<Migration> t(Map map) {
    return Arrays.asList(new Migration[0]);
  }
}
