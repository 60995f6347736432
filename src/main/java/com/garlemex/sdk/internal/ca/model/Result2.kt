package com.garlemex.sdk.internal.ca.model

/**
 *  sealed class [Result2] representing either a success ([Success]) or a failure ([Failure]).
 * @param V The type of the successful value.
 * @param E The type of the failure value.
 */
sealed class Result2<out V, out E> {
    /**
     * Represents a successful outcome.
     * @property value The value returned on success.
     */
    data class Success<out V>(val value: V) : Result2<V, Nothing>()

    /**
     * Represents a failure outcome.
     * @property error The value describing the error.
     */
    data class Failure<out E>(val error: E) : Result2<Nothing, E>()

    /**
     * Empty companion, so extension functions can be called as Result2.name. The out variance with
     * Nothing lets Success<V> stand as Result2<V, E> for any E.
     */
    companion object
}
