/*
 * Failure cases of a start call. Unlike heartbeat errors, these include too many concurrent users
 * but have no killed-session or no-session case.
 */
package de.cyletra.vp2gen.csc

sealed class StartError : ConcurrentStreamCheckError {
    data object BadRequest : StartError()

    data object InvalidToken : StartError()

    data object InvalidUrlProvided : StartError()

    data object MissingToken : StartError()

    data object TooManyConcurrentUsers : StartError()

    data object Unknown : StartError()
}
