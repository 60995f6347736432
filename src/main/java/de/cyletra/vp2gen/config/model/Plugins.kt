/*
 * Maps the JSON key "disabled" to a string list, empty by default.
 */
package de.cyletra.vp2gen.config.model

import com.google.gson.annotations.SerializedName

public data class Plugins(
    @SerializedName("disabled") val disabled: List<String> = ArrayList(),
)
