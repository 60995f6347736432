/*
 * Gson model of one StUS stream URL; priority stays a raw string until toSourcePriority.
 */
package de.cyletra.vp2gen.stus.model

import com.google.gson.annotations.SerializedName

data class StusSource(
    @SerializedName("url")
    val url: String,
    @SerializedName("priority")
    val priority: String,
    @SerializedName("isVelnodex")
    val isVelnodex: Boolean,
)
