/*
 * Storage-level contract for log entries that mirrors LogDao but takes userId before limit in the
 * read methods; insert, countAll and deleteOldest may throw LogStorageException.
 */
package com.garlemex.core.logcenter.storage;

import com.garlemex.core.logcenter.Log;

import java.util.List;

/**
 *
 * Low level storage mechanism for log entries.
 *
 */
public interface LogStorage {
    void insert(final Log entry) throws LogStorageException;
    boolean isEmpty();
    List<Log> getOfTypes(List<String> criterion, String userId, int limit);
    List<Log> getExcludingTypes(List<String> criterion, String userId, int limit);
    int countAll() throws LogStorageException;
    int countOfTypes(List<String> criterion, String userId);
    int countExcludingTypes(List<String> criterion, String userId);
    void deleteOldest(int countToDelete) throws LogStorageException;
    void deleteById(long id);
}
