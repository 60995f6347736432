/*
 * Gson maps the Nielsen settings from JSON. Missing keys fall back to an empty license key and
 * client ID, no enabled content types, an environment-based endpoint and a limit of 5.
 */
package de.cyletra.vp2gen.config.model

import com.google.gson.annotations.SerializedName
import de.cyletra.vp2gen.Constants
import de.cyletra.vp2gen.config.PlayerEnvironment

/**
 * The JSON key "maxEventWithoutVideoConfig" fills eventsWithoutVideoConfigLimit.
 */
data class Nielsen(
    @SerializedName("licenseKey")
    val licenseKey: String = "",
    @SerializedName("clientId")
    val clientId: String = "",
    @SerializedName("enabledContentTypesForService")
    val enabledContentTypesForService: List<String> = listOf(),
    @SerializedName("endpoint")
    val endpoint: String = when (Constants.ENVIRONMENT) {
        /**
         * The branch is chosen by Constants.ENVIRONMENT when the object is built. Each branch
         * passes its own environment to baseUrl, so PREPROD yields the PREPROD "playerbff" base
         * URL followed by "nielsen/bypass".
         */
        PlayerEnvironment.PRODUCTION -> "${Constants.baseUrl("playerbff", PlayerEnvironment.PRODUCTION)}nielsen/bypass"
        PlayerEnvironment.PREPROD -> "${Constants.baseUrl("playerbff", PlayerEnvironment.PREPROD)}nielsen/bypass"
        PlayerEnvironment.DEVELOPMENT -> "${Constants.baseUrl("playerbff", PlayerEnvironment.DEVELOPMENT)}nielsen/bypass"
    },
    @SerializedName("maxEventWithoutVideoConfig")
    val eventsWithoutVideoConfigLimit: Int = 5
)
