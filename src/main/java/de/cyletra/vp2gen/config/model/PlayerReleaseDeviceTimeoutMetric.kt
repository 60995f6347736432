/*
 * Names one device and its player release timeout in ms; the defaults are an empty device and 1000
 * ms.
 */
package de.cyletra.vp2gen.config.model

import com.google.gson.annotations.SerializedName

data class PlayerReleaseDeviceTimeoutMetric(
    @SerializedName("device")
    val device: String = "",
    @SerializedName("releaseTimeoutMs")
    val releaseTimeoutMs: Long = PLAYER_RELEASE_TIMEOUT_DEFAULT_MS,
)
