/*
 * Gson model for a 200 response body wrapping nullable epgData.
 */
package de.cyletra.player.pppdata.geoblocking.service

import com.google.gson.annotations.SerializedName

data class GeoBlockedResponse(
		@SerializedName("epgData") var epgData: EpgData?,
)
