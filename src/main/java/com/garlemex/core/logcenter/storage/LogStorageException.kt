/*
 * Exception carrying a message naming the failed storage call, with the original error as its
 * cause.
 */
package com.garlemex.core.logcenter.storage

internal class LogStorageException(message: String, throwable: Throwable) :
    Exception(message, throwable)
