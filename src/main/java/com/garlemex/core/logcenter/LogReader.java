package com.garlemex.core.logcenter;

import java.util.List;

/**
 *
 * Log reader for the log center.
 *
 */
public interface LogReader {
    boolean isEmpty();
    /**
     * limit caps how many entries are returned for the given user.
     */
    List<Log> getLogs(String userId, int limit);
    int countByType(String userId);
    boolean trimLogs(long storageLimit);
}
