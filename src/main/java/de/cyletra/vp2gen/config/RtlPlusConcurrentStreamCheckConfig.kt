/*
 * Holds a Gson-named enable switch and optional base URL, defaulting to disabled without URL.
 */
package de.cyletra.vp2gen.config

import com.google.gson.annotations.SerializedName

data class RtlPlusConcurrentStreamCheckConfig(
    @SerializedName("enable")
    val enable: Boolean = false,

    @SerializedName("baseUrl")
    val baseUrl: String? = null,
)
