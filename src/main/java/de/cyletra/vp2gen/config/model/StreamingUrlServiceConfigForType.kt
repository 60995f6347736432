/*
 * Settings for one streaming URL service type, read through Gson, holding an on/off switch, an
 * endpoint and an allowlist that default to off, null and empty.
 */
package de.cyletra.vp2gen.config.model

import com.google.gson.annotations.SerializedName

data class StreamingUrlServiceConfigForType(
    @SerializedName("enable") val enabled: Boolean = false,
    @SerializedName("endpoint") val baseUrl: String? = null,
    @SerializedName("allowlist") val allowlist: List<String> = listOf(),
)
