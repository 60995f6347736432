/*
 * Result of one lookup: parsed body, 403 flag and error code.
 */
package de.cyletra.player.pppdata.geoblocking.service

data class GeoBlockedData(
		val geoBlockedResponse: GeoBlockedResponse?,
		var isGeoBlocked: Boolean,
	var errorCode: Int?
)
