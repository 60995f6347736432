/*
 * Holds the outcome of a stop request as a closed pair of cases: success, or an error carrying a
 * StopError reason.
 */
package de.cyletra.player.pppdata.streamcheck

sealed class ConcurrentStreamStopResponse {
    @Deprecated(
        "With deprecation of the cas cookie we will move to a new player api."
    )
    object Successful : ConcurrentStreamStopResponse()

    @Deprecated(
        "With deprecation of the cas cookie we will move to a new player api."
    )
    data class Error(val error: StopError) : ConcurrentStreamStopResponse()
}
