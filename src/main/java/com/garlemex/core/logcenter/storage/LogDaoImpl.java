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

import com.garlemex.core.logcenter.Log2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every type query matches rows whose user_id equals userId or is NULL. Listing queries return the
 * oldest id first.
 */
@SuppressWarnings("unchecked")
public final class LogDaoImpl implements LogDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final SharedSQLiteStatement deleteByIdStatement;

  private final SharedSQLiteStatement deleteOldestStatement;

  public LogDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new LogInsertionAdapter(database);
    this.deleteByIdStatement = new LogDeleteByIdStatement(database);
    this.deleteOldestStatement = new LogDeleteOldestStatement(database);
  }

  @Override
  public long insert(Log2 logItem) {
    this.database.h();
    this.database.i();
    // V() runs only if the insert does not throw. r() always runs.
    try {
      long _result = this.insertionAdapter.k(logItem);
      this.database.V();
      return _result;
    } finally {
      this.database.r();
    }
  }

  @Override
  public List<Log2> getOfTypes(List<String> types, int limit, String userId) {
    final StringBuilder _stringBuilder = StringUtil.b();
    // Arguments are numbered from 1: types take 1..n, userId takes n+1, and limit takes n+2. With
    // two types, that is four arguments, with userId at 3 and limit at 4.
    _stringBuilder.append("SELECT * from log WHERE type IN(");
    final int _inputSize = types.size();
    StringUtil.a(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND (user_id = ");
    _stringBuilder.append("?");
    // user_id = NULL is never true in SQL, so a null userId matches only rows stored with a NULL
    // user_id.
    _stringBuilder.append(" OR user_id IS NULL) ORDER BY id ASC LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : types) {
      // A null type is bound as SQL NULL, and IN never matches NULL.
      if (_item == null) {
        _statement.J(_argIndex);
      } else {
        _statement.m1(_argIndex, _item);
      }
      _argIndex++;
    }
    // This index equals the loop's final counter. Setting it explicitly keeps the layout
    // independent of the loop.
    _argIndex = 1 + _inputSize;
    if (userId == null) {
      _statement.J(_argIndex);
    } else {
      _statement.m1(_argIndex, userId);
    }
    _argIndex = 1 + _inputSize + 1;
    // In SQLite, a negative limit means no limit.
    _statement.G(_argIndex, limit);
    this.database.h();
    // The cursor and the statement are released in finally, even if reading a row throws.
    final Cursor _cursor = DBUtil.h(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.e(_cursor, "id");
      final int _cursorIndexOfPayload = CursorUtil.e(_cursor, "payload");
      final int _cursorIndexOfType = CursorUtil.e(_cursor, "type");
      final int _cursorIndexOfUserId = CursorUtil.e(_cursor, "user_id");
      // getCount() presizes the list. Rows arrive oldest first.
      final List<Log2> _result = new ArrayList<Log2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Log2 _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPayload;
        // The schema declares payload and type NOT NULL, so only user_id can really be null.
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
        _item_1 = new Log2(_tmpId,_tmpPayload,_tmpType,_tmpUserId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.l();
    }
  }

  @Override
  public List<Log2> getExcludingTypes(List<String> types, int limit, String userId) {
    final StringBuilder _stringBuilder = StringUtil.b();
    // NOT IN with a NULL among the types is never true, so one null type makes this return no
    // rows.
    _stringBuilder.append("SELECT * from log WHERE type NOT IN(");
    final int _inputSize = types.size();
    StringUtil.a(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND (user_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR user_id IS NULL) ORDER BY id ASC LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : types) {
      if (_item == null) {
        _statement.J(_argIndex);
      } else {
        _statement.m1(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    if (userId == null) {
      _statement.J(_argIndex);
    } else {
      _statement.m1(_argIndex, userId);
    }
    _argIndex = 1 + _inputSize + 1;
    _statement.G(_argIndex, limit);
    this.database.h();
    final Cursor _cursor = DBUtil.h(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.e(_cursor, "id");
      final int _cursorIndexOfPayload = CursorUtil.e(_cursor, "payload");
      final int _cursorIndexOfType = CursorUtil.e(_cursor, "type");
      final int _cursorIndexOfUserId = CursorUtil.e(_cursor, "user_id");
      final List<Log2> _result = new ArrayList<Log2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Log2 _item_1;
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
        _item_1 = new Log2(_tmpId,_tmpPayload,_tmpType,_tmpUserId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.l();
    }
  }

  @Override
  public int countAll() {
    // Counts every row, regardless of user or type. The 0 fallback only covers a cursor with no
    // row.
    final String _sql = "SELECT COUNT(id) from log";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(_sql, 0);
    this.database.h();
    final Cursor _cursor = DBUtil.h(this.database, _statement, false, null);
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
      _statement.l();
    }
  }

  @Override
  public int countOfTypes(List<String> types, String userId) {
    final StringBuilder _stringBuilder = StringUtil.b();
    // Uses the same filter as getOfTypes, without a limit. There are n+1 arguments, with userId
    // last.
    _stringBuilder.append("SELECT COUNT(id) from log WHERE type IN(");
    final int _inputSize = types.size();
    StringUtil.a(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND (user_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR user_id IS NULL)");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : types) {
      if (_item == null) {
        _statement.J(_argIndex);
      } else {
        _statement.m1(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    if (userId == null) {
      _statement.J(_argIndex);
    } else {
      _statement.m1(_argIndex, userId);
    }
    this.database.h();
    final Cursor _cursor = DBUtil.h(this.database, _statement, false, null);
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
      _statement.l();
    }
  }

  @Override
  public int countExcludingTypes(List<String> types, String userId) {
    final StringBuilder _stringBuilder = StringUtil.b();
    // Follows the same NOT IN and NULL rules as getExcludingTypes. A null type yields a count of
    // 0.
    _stringBuilder.append("SELECT COUNT(id)from log WHERE type NOT IN(");
    final int _inputSize = types.size();
    StringUtil.a(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND (user_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR user_id IS NULL)");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : types) {
      if (_item == null) {
        _statement.J(_argIndex);
      } else {
        _statement.m1(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    if (userId == null) {
      _statement.J(_argIndex);
    } else {
      _statement.m1(_argIndex, userId);
    }
    this.database.h();
    final Cursor _cursor = DBUtil.h(this.database, _statement, false, null);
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
      _statement.l();
    }
  }

  @Override
  public void deleteOldest(int countToDelete) {
    this.database.h();
    // The statement taken here is handed back in finally, even when execution fails.
    final SupportSQLiteStatement _stmt = deleteOldestStatement.b();
    int _argIndex = 1;
    // Binds the subquery LIMIT. Zero deletes nothing, and a negative value deletes every row.
    _stmt.G(_argIndex, countToDelete);
    this.database.i();
    try {
      _stmt.b0();
      this.database.V();
    } finally {
      this.database.r();
      deleteOldestStatement.h(_stmt);
    }
  }

  @Override
  public void deleteById(long id) {
    this.database.h();
    final SupportSQLiteStatement _stmt = deleteByIdStatement.b();
    int _argIndex = 1;
    // Deleting an id that does not exist is not an error; no row changes.
    _stmt.G(_argIndex, id);
    this.database.i();
    try {
      _stmt.b0();
      this.database.V();
    } finally {
      this.database.r();
      deleteByIdStatement.h(_stmt);
    }
  }

  /**
   * No type converters are needed, because every column is a plain long or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
