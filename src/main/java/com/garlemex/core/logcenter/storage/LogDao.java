/*
 * Declares the operations on the log table: insert one entry, read or count entries whose type is
 * in or out of a list for a user, including rows with no user, count all rows, and delete the
 * oldest rows or one row by id.
 */
package com.garlemex.core.logcenter.storage;

import androidx.room.Dao;

import com.garlemex.core.logcenter.Log;

import java.util.List;

/**
 *
 * DAO for storing and querying log entries.
 *
 */
@Dao
public interface LogDao {
    long insert(Log logItem);

    List<Log> getOfTypes(List<String> types, int limit, String userId);

    List<Log> getExcludingTypes(List<String> types, int limit, String userId);

    int countAll();

    int countOfTypes(List<String> types, String userId);

    int countExcludingTypes(List<String> types, String userId);

    void deleteOldest(int countToDelete);

    void deleteById(long id);
}
