package com.garlemex.sdk.internal.common.result

import com.garlemex.sdk.internal.common.util.ParseResult

/**
 * The parsed value on success, [default] on failure.
 */
internal fun <T> ParseResult<T, *>.valueOrDefault(default: T): T = when (this) {
    is ParseResult.Success -> value
    is ParseResult.Failure -> default
}
