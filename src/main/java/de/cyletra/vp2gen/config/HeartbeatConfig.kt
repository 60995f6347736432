package de.cyletra.vp2gen.config

import com.google.gson.annotations.SerializedName

/**
 * Configuration class for heartbeat interactions.
 *
 * @property baseUrl The base URL for heartbeat requests. Defaults to `null`.
 */
public data class HeartbeatConfig(
    @SerializedName("baseUrl") val baseUrl: String? = null
)
