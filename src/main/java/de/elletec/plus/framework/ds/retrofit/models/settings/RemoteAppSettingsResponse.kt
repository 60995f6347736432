/*
 * Models the remote settings JSON as three nested classes: the root holds a FireTv block, which
 * holds a ForceUpdate block, and @Json maps each field to its JSON name.
 * RemoteAppSettingsResponseJsonAdapter parses this shape and requires every field.
 */
package de.elletec.plus.framework.ds.retrofit.models.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The remote app settings file; only its Fire TV force-update block is read.
 */
@JsonClass(generateAdapter = true)
data class RemoteAppSettingsResponse(
    @Json(name = "fireTv") val fireTv: FireTv,
) {
    @JsonClass(generateAdapter = true)
    data class FireTv(
        @Json(name = "forceUpdate") val forceUpdate: ForceUpdate,
    )

    /**
     * Holds two version codes as Long, an API version as Int, a title and text pair for the update
     * prompt plus an atvOS pair, and the update button flag.
     */
    @JsonClass(generateAdapter = true)
    data class ForceUpdate(
        @Json(name = "minimumSupportedVersionCode") val minimumSupportedVersionCode: Long,
        @Json(name = "minimumSupportedApiVersion") val minimumSupportedApiVersion: Int,
        @Json(name = "unsupportedVersionCode") val unsupportedVersionCode: Long,
        @Json(name = "forceUpdateTitle") val forceUpdateTitle: String,
        @Json(name = "forceUpdateText") val forceUpdateText: String,
        @Json(name = "showAppUpdateButton") val showAppUpdateButton: Boolean,
        @Json(name = "atvOSForceUpdateTitle") val atvOSForceUpdateTitle: String,
        @Json(name = "atvOSForceUpdateText") val atvOSForceUpdateText: String,
    )
}
