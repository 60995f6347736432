/*
 * Gson maps remote JSON into these playback metric settings. Because every parameter has a
 * default, keys missing from the JSON keep their default values.
 */
package de.cyletra.vp2gen.config.model

import com.google.gson.annotations.SerializedName

/**
 * The property isPrefetchEnabled is read from the JSON key "prefetchClientIdentifiers", not from a
 * key with its own name.
 */
data class Metrics(
    @SerializedName("releaseTimeout")
    val releaseTimeout: PlayerReleaseTimeoutMetric = PlayerReleaseTimeoutMetric(),
    @SerializedName("seekDelayAndroid13")
    val seekDelayAndroid13: Long? = null,
    @SerializedName("contentStateFlowUpdateIntervalMs")
    val contentStateFlowUpdateIntervalMs: Long = 1000,
    @SerializedName("prefetchClientIdentifiers")
    val isPrefetchEnabled: Boolean = false
)
