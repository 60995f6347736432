/*
 * Binds a Log into a reusable INSERT for the log table; LogDaoImpl.insert runs it inside a
 * transaction and gets back the new row id.
 */
package com.garlemex.core.logcenter.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlemex.core.logcenter.Log;

final class LogInsertionAdapter extends EntityInsertionAdapter<Log> {
    LogInsertionAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next id; a nonzero id is
        // inserted as given, and a duplicate aborts with a constraint error.
        return "INSERT OR ABORT INTO `log` (`id`,`payload`,`type`,`user_id`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement stmt, Log value) {
        // Placeholders bind in column order 1 to 4; a null payload or type binds NULL, which the
        // table's NOT NULL columns reject.
        stmt.bindLong(1, value.getId());
        if (value.getPayload() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getPayload());
        }
        if (value.getType() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getType());
        }
        if (value.getUser_id() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getUser_id());
        }
    }
}
