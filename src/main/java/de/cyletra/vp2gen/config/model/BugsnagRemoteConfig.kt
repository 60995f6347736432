package de.cyletra.vp2gen.config.model

import com.google.gson.annotations.SerializedName

/**
 * Remote settings for the player's own error reporting client. The key and endpoints come only
 * from the remote config; without them the client stays off.
 */
data class BugsnagRemoteConfig(
    @SerializedName("enable") val enable: Boolean = false,
    @SerializedName("apiKey") val apiKey: String = "",
    @SerializedName("endpointNotify") val endpointNotify: String = "",
    @SerializedName("endpointSessions") val endpointSessions: String = "",
)
