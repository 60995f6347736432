/*
 * Implements LogDao against a RoomDatabase with SQL built by hand over the log table. Reads build
 * an IN or NOT IN clause with one placeholder per type, bind the types, then userId, then limit in
 * that order, and map each cursor row to a Log. Writes run inside a transaction using
 * LogInsertionAdapter and the two shared delete statements. Every method asserts that no
 * suspending transaction is in progress before it touches the database, and cursors and statements
 * are released in finally blocks.
 */
package com.garlemex.core.logcenter.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlemex.core.logcenter.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LogDaoImpl implements LogDao {
  /**
   * Supplies transactions and connections, and is shared with the three statement helpers built in
   * the constructor.
   */
  private final RoomDatabase database;

  /**
   * Binds a Log into the INSERT statement and returns the new row id.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * These shared statements are compiled once and reused across calls.
   */
  private final SharedSQLiteStatement deleteByIdStatement;

  private final SharedSQLiteStatement deleteOldestStatement;

  public LogDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new LogInsertionAdapter(database);
    this.deleteByIdStatement = new LogDeleteByIdStatement(database);
    this.deleteOldestStatement = new LogDeleteOldestStatement(database);
  }

  @Override
  public long insert(Log logItem) {
    // Rejects the call while a suspending transaction is in progress, which this blocking method
    // cannot join.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // With id 0, nullif in the INSERT lets SQLite pick the id, so three inserts on a fresh table
      // return 1, 2 and 3.
      long _result = this.insertionAdapter.insertAndReturnId(logItem);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran, so a failed insert is rolled
      // back.
      this.database.endTransaction();
    }
  }

  @Override
  public List<Log> getOfTypes(List<String> types, int limit, String userId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // For types [a, b] the finished SQL is: SELECT * from log WHERE type IN(?,?) AND (user_id = ?
    // OR user_id IS NULL) ORDER BY id ASC LIMIT ?.
    _stringBuilder.append("SELECT * from log WHERE type IN(");
    // An empty list gives IN() with no placeholders, which SQLite accepts and which matches no
    // row, so the result is empty.
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND (user_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR user_id IS NULL) ORDER BY id ASC LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One slot per type, one for userId and one for limit: two types need four arguments.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : types) {
      if (_item == null) {
        // A null type binds NULL, which IN never matches.
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // userId follows the type slots, e.g. index 3 when there are two types.
    _argIndex = 1 + _inputSize;
    // A null userId binds NULL; user_id = NULL is never true, so only rows without a user come
    // back.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 1 + _inputSize + 1;
    // Limit takes the last slot; in SQLite a negative limit means no upper bound.
    _statement.bindLong(_argIndex, limit);
    this.database.assertNotSuspendingTransaction();
    // The query runs without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Columns are looked up by name, so row mapping does not depend on the column order of
      // SELECT *; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // Sized to the row count so adding rows never grows the list.
      final List<Log> _result = new ArrayList<Log>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Log _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPayload;
        // Each text column is read null-safely, although the table declares payload and type NOT
        // NULL.
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmpPayload = null;
        } else {
          _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        // Rows arrive in ascending id order, oldest first.
        _item_1 = new Log(_tmpId,_tmpPayload,_tmpType,_tmpUserId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, and the statement must
      // not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same binding and mapping as getOfTypes with NOT IN; an empty list gives NOT IN(), which
   * matches every row for the user or without a user, up to limit.
   */
  @Override
  public List<Log> getExcludingTypes(List<String> types, int limit, String userId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from log WHERE type NOT IN(");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND (user_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR user_id IS NULL) ORDER BY id ASC LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : types) {
      // A null entry makes NOT IN evaluate to NULL for every row whose type differs from the
      // others, so a list such as [a, null] returns nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, limit);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final List<Log> _result = new ArrayList<Log>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Log _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPayload;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmpPayload = null;
        } else {
          _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item_1 = new Log(_tmpId,_tmpPayload,_tmpType,_tmpUserId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts every row regardless of user or type, with no arguments bound.
   */
  @Override
  public int countAll() {
    final String _sql = "SELECT COUNT(id) from log";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _result;
      // COUNT without GROUP BY yields one row, so the 0 branch only covers a cursor that has no
      // rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter as getOfTypes without ORDER BY or LIMIT.
   */
  @Override
  public int countOfTypes(List<String> types, String userId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(id) from log WHERE type IN(");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND (user_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR user_id IS NULL)");
    final String _sql = _stringBuilder.toString();
    // No limit slot here, so two types need three arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Mirrors countOfTypes with NOT IN; an empty list counts every row for the user plus rows
   * without a user.
   */
  @Override
  public int countExcludingTypes(List<String> types, String userId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(id)from log WHERE type NOT IN(");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND (user_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR user_id IS NULL)");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes the countToDelete rows with the lowest ids; with ids 1 to 5 and a count of 2, ids 1
   * and 2 are removed.
   */
  @Override
  public void deleteOldest(int countToDelete) {
    this.database.assertNotSuspendingTransaction();
    // acquire returns the shared statement when it is free and a new one otherwise; the release in
    // finally hands it back.
    final SupportSQLiteStatement _stmt = deleteOldestStatement.acquire();
    int _argIndex = 1;
    // A count of 0 deletes nothing, and a negative count removes the subquery's upper bound, so
    // every row is deleted.
    _stmt.bindLong(_argIndex, countToDelete);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      deleteOldestStatement.release(_stmt);
    }
  }

  /**
   * id is the primary key, so at most one row goes; an unknown id changes nothing and raises no
   * error.
   */
  @Override
  public void deleteById(long id) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      deleteByIdStatement.release(_stmt);
    }
  }

  /**
   * No type converters are needed because every column is read as a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
