package de.cyletra.vp2gen.config

import com.google.gson.annotations.SerializedName

/**
 * Represents a configuration for enabling or disabling decoder fallback options.
 *
 * This data class encapsulates the settings for enabling or disabling decoder fallback options.
 * It contains a flag indicating whether decoder fallback is enabled or not.
 *
 * @property enable A boolean indicating whether decoder fallback is enabled or not.
 */
public data class DecoderFallbackConfig(
    @SerializedName("enable") val enable: Boolean = false
)
