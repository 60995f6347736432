package de.cyletra.vp2gen.config

import com.google.gson.annotations.SerializedName

/**
 * Represents a configuration for checking concurrent streaming options.
 *
 * This data class encapsulates the settings for configuring the concurrent stream check,
 * including whether the check is enabled, the interval between consecutive checks, and the URLs
 * used for starting, sending heartbeat signals to, and stopping the concurrent stream check
 * process.
 *
 * @property enable A boolean indicating whether the concurrent stream check is enabled or not.
 * @property beatIntervalSecs The interval in seconds between consecutive beats (checks) when the
 *   concurrent stream check is enabled. This determines how often the system checks for concurrent
 *   streams.
 * @property startUrl The URL used to start the concurrent stream check process.
 * @property heartbeatUrl The URL used for sending heartbeat signals to maintain the connection
 *   during the concurrent stream check.
 * @property stopUrl The URL used to stop the concurrent stream check process.
 */
public data class ConcurrentStreamCheckConfig(
    @SerializedName("enable") val enable: Boolean = false,
    @SerializedName("beatInterval") val beatIntervalSecs: Int = 60,
    @SerializedName("startUrl") val startUrl: String? = null,
    @SerializedName("heartbeatUrl") val heartbeatUrl: String? = null,
    @SerializedName("stopUrl") val stopUrl: String? = null
)
