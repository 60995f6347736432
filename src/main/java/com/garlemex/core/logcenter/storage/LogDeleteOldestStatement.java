/*
 * Reusable DELETE whose only placeholder is the number of rows to remove, bound by
 * LogDaoImpl.deleteOldest; the subquery picks that many ids in ascending order.
 */
package com.garlemex.core.logcenter.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class LogDeleteOldestStatement extends SharedSQLiteStatement {
    LogDeleteOldestStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM log WHERE id IN (SELECT id FROM log ORDER BY id ASC LIMIT ?)";
    }
}
