package de.cyletra.vp2gen.config.model

import com.google.gson.annotations.SerializedName

/**
 * Remote settings for ad playback. Every parameter has a default, so an absent key keeps it.
 */
data class Advertisement(
    @SerializedName("timeouts") val timeouts: Timeouts = Timeouts(),
    @SerializedName("emergencyTimeoutMs") val emergencyTimeoutMs: Long = 10_000L,
    @SerializedName("reportErrors") val reportErrors: Boolean = false,
    @SerializedName("enablePreroll") val enablePreroll: Boolean = true,
    @SerializedName("enableMidroll") val enableMidroll: Boolean = true,
    @SerializedName("enablePostroll") val enablePostroll: Boolean = true,
    @SerializedName("enableNonLinearRoll") val enableNonLinearRoll: Boolean = true,
)
