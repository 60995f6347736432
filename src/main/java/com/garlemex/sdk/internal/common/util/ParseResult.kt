package com.garlemex.sdk.internal.common.util

/**
 * Outcome of a parse or fetch: the value, or the error that stopped it.
 */
sealed class ParseResult<out T, out E : Throwable> {
    data class Success<out T>(val value: T) : ParseResult<T, Nothing>()

    data class Failure<out E : Throwable>(val error: E) : ParseResult<Nothing, E>() {
        val cause: E get() = error
    }

    companion object {
        fun <T> success(value: T): ParseResult<T, Nothing> = Success(value)

        fun <E : Throwable> failure(error: E): ParseResult<Nothing, E> = Failure(error)
    }
}
