/*
 * Carries an enable flag and a beat interval, mapped by Gson through the SerializedName keys.
 */
package de.cyletra.vp2gen.model.meta

import com.google.gson.annotations.SerializedName

data class RemoteGoogleAnalyticsConfig(
    @SerializedName("enable")
    val enable: Boolean = false,
    @SerializedName("beatInterval")
    val beatInterval: Int = 10
)
