package com.garlemex.core.logcenter.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlemex.core.logcenter.Log2;

final class LogInsertionAdapter extends EntityInsertionAdapter<Log2> {
    LogInsertionAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String e() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh AUTOINCREMENT id. Any
        // other id is inserted as given, and a clash with an existing id aborts the insert.
        return "INSERT OR ABORT INTO `log` (`id`,`payload`,`type`,`user_id`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public void j(SupportSQLiteStatement stmt, Log2 value) {
        stmt.G(1, value.getId());
        if (value.getPayload() == null) {
            stmt.J(2);
        } else {
            stmt.m1(2, value.getPayload());
        }
        if (value.getType() == null) {
            stmt.J(3);
        } else {
            stmt.m1(3, value.getType());
        }
        if (value.getUserId() == null) {
            stmt.J(4);
        } else {
            stmt.m1(4, value.getUserId());
        }
    }
}
