/*
 * Maps the JSON key "enable" to a string list, empty by default.
 */
package de.cyletra.vp2gen.config.model

import com.google.gson.annotations.SerializedName

public data class PlayerRemoteVelnodexConfig(
    @SerializedName("enable") val enable: List<String> = emptyList(),
)
