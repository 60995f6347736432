package com.npaw.shared.core.nqs

/**
 * Configuration parameters for the quality of service system.
 *
 * This class centralizes the timing, endpoint, and credential settings used by tracking sessions.
 *
 * @property host The base host URL used for API requests.
 * @property token Optional authentication token for secured tracking endpoints.
 * @property pingTime Interval in seconds between metric pings (default: `5`).
 * @property beatTime Interval in seconds between heartbeat messages (default: `30`).
 * @property sessionTime Session timeout in seconds (default: `120`).
 */
open class Config(
    open val host: String = "",
    open val token: String? = null,
    open val pingTime: Int = 5,
    open val beatTime: Int = 30,
    open val sessionTime: Int = 120
) {
    /** Heartbeat interval in milliseconds. */
    val beatTimeMS: Long get() = beatTime * 1000L

    /** Ping interval in milliseconds. */
    val pingTimeMS: Long get() = pingTime * 1000L
}
