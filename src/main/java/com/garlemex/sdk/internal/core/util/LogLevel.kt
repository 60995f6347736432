/*
 * Log severities, declared from most severe to most verbose, so ordinal grows in that order.
 */
package com.garlemex.sdk.internal.core.util

import deezer.kustomexport.KustomExport

@KustomExport
enum class LogLevel {
    ERROR,
    WARN,
    INFO,
    DEBUG,
}
