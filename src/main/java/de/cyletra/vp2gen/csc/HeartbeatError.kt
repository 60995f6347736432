/*
 * Failure cases of a heartbeat call, each a singleton. Unlike start errors, a heartbeat can report
 * a killed session or no session.
 */
package de.cyletra.vp2gen.csc

sealed interface HeartbeatError : ConcurrentStreamCheckError {
    data object BadRequest : HeartbeatError

    data object InvalidToken : HeartbeatError

    data object InvalidUrlProvided : HeartbeatError

    data object KilledSession : HeartbeatError

    data object MissingToken : HeartbeatError

    data object NoSession : HeartbeatError

    data object Unknown : HeartbeatError
}
