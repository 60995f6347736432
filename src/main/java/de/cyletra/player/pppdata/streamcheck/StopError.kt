/*
 * Lists the five reasons carried by a stop response's Error case.
 */
package de.cyletra.player.pppdata.streamcheck

@Deprecated(
    "With deprecation of the cas cookie we will move to a new player api."
)
enum class StopError {
    BadRequest,
    MissingToken,
    InvalidToken,
    CriticalTechnical,
    Unknown,
}
