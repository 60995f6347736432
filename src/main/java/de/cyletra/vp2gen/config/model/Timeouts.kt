/*
 * Per-step time limits in whole seconds, read through Gson. Each JSON key is the property name
 * without its Secs suffix, and every property has a small default.
 */
package de.cyletra.vp2gen.config.model

import com.google.gson.annotations.SerializedName

data class Timeouts(
    @SerializedName("adRequest") val adRequestSecs: Int = 1,
    @SerializedName("adRequestChain") val adRequestChainSecs: Int = 2,
    @SerializedName("adSlotRequest") val adSlotRequestSecs: Int = 4,
    @SerializedName("contentRequest") val contentRequestSecs: Int = 3,
    @SerializedName("videoRequest") val videoRequestSecs: Int = 3,
    @SerializedName("vpaidRequest") val vpaidRequestSecs: Int = 1,
    @SerializedName("vpaidReadiness") val vpaidReadinessSecs: Int = 3,
    @SerializedName("nonlinearMaxDuration") val nonlinearMaxDurationSecs: Int = 10,
)
