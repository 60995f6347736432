package de.cyletra.player.pppdata.streamcheck

/**
 * The stream check heartbeat response.
 */
@Deprecated("Only for PPR+")
sealed class ConcurrentStreamCheckHeartbeatResponse {
    /**
     * The heartbeat request was successful (no errors).
     */
    object Successful : ConcurrentStreamCheckHeartbeatResponse()

    /**
     * The heartbeat request has failed.
     */
    data class Error(val error: HeartbeatError) : ConcurrentStreamCheckHeartbeatResponse()
}
