/*
 * Reusable DELETE for one log row; LogDaoImpl.deleteById binds the id to its single placeholder.
 */
package com.garlemex.core.logcenter.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class LogDeleteByIdStatement extends SharedSQLiteStatement {
    LogDeleteByIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM log WHERE id=?";
    }
}
