package com.garlemex.core.logcenter;

import java.util.List;

/**
 *
 * Selects a set of logs based on the given log types and user identifier.
 *
 */
public interface LogSelector {
    /**
     * Builds a SendResult from the logs matching these types and this user.
     */
    SendResult select(final List<String> logTypes, final String userId);
}
