/*
 * Outcome of a stream check call: Success, or Error holding a typed failure. Covariance lets
 * Success fit every call's response type.
 */
package de.cyletra.vp2gen.csc

sealed interface ConcurrentStreamCheckResponse<out T> {
    data object Success : ConcurrentStreamCheckResponse<Nothing>

    data class Error<out T : ConcurrentStreamCheckError>(val error: T) : ConcurrentStreamCheckResponse<T>
}
