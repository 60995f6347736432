package com.garlemex.sdk.internal.common.util

/** The value of a success; a failure throws its error. */
internal fun <T> ParseResult<T, Throwable>.unwrap(): T =
    when (this) {
        is ParseResult.Success -> value
        is ParseResult.Failure -> throw error
    }
