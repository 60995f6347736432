/*
 * Holds release timeout settings: a fallback timeout plus per-device overrides. By default these
 * are 1000 ms and a 2500 ms entry for each known device name.
 */
package de.cyletra.vp2gen.config.model

import com.google.gson.annotations.SerializedName

data class PlayerReleaseTimeoutMetric(
    @SerializedName("defaultReleaseTimeoutMs")
    val defaultReleaseTimeoutMs: Long = PLAYER_RELEASE_TIMEOUT_DEFAULT_MS,
    @SerializedName("devices")
    val devices: List<PlayerReleaseDeviceTimeoutMetric> =
        PLAYER_RELEASE_TIMEOUT_KNOWN_DEVICES.map {
            /**
             * The source is a Set, so the default list has four entries with no repeated device
             * names.
             */
            PlayerReleaseDeviceTimeoutMetric(
                device = it,
                releaseTimeoutMs = PLAYER_RELEASE_TIMEOUT_KNOWN_DEVICES_MS,
            )
        },
)
