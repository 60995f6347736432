/*
 * Gson model for a non-200 response body holding a nullable errorCode.
 */
package de.cyletra.player.pppdata.geoblocking.service

import com.google.gson.annotations.SerializedName

data class GeoBlockedErrorResponse(
    @SerializedName("errorCode")
    var errorCode: Int?,
)
