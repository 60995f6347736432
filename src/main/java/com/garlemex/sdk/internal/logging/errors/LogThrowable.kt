package com.garlemex.sdk.internal.logging.errors

import com.garlemex.sdk.internal.logging.Logger2

/**
 * Hands a caught error to the SDK's log sink.
 */
internal fun logThrowable(throwable: Throwable) {
    Logger2.logThrowable(throwable)
}
