@file:JvmName("PlayerReleaseTimeoutMetricKt")

package de.cyletra.vp2gen.config.model

/** Default release timeout, in ms. */
const val PLAYER_RELEASE_TIMEOUT_DEFAULT_MS: Long = 1000L

/** Release timeout for the devices in [PLAYER_RELEASE_TIMEOUT_KNOWN_DEVICES], in ms. */
const val PLAYER_RELEASE_TIMEOUT_KNOWN_DEVICES_MS: Long = 2500L

/**
 * Device strings that get PLAYER_RELEASE_TIMEOUT_KNOWN_DEVICES_MS, 2.5 times the default.
 */
val PLAYER_RELEASE_TIMEOUT_KNOWN_DEVICES: Set<String> = setOf(
    "AFTM", "AFTT", "AFTB", "AFTSS"
)
