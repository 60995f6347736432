/*
 * Chooses whether a provider queries logs inside or outside its types.
 */
package com.garlemex.core.logcenter

internal enum class LogQueryType { GET_LOG_IN, GET_LOGS_NOT_IN }
