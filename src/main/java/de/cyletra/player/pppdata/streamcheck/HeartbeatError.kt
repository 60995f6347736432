/*
 * Lists the fixed set of failure reasons for a heartbeat call, six cases in all.
 */
package de.cyletra.player.pppdata.streamcheck

@Deprecated(
    "With deprecation of the cas cookie we will move to a new player api."
)
enum class HeartbeatError {
    BadRequest,
    MissingToken,
    InvalidToken,
    KilledSession,
    NoSession,
    Unknown,
}
