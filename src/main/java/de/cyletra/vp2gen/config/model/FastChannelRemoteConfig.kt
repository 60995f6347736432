/*
 * Gson-mapped remote config whose default videoview endpoint points at the playerbff
 * /videoview/fast/ path.
 */
package de.cyletra.vp2gen.config.model

import com.google.gson.annotations.SerializedName

import de.cyletra.vp2gen.Constants

data class FastChannelRemoteConfig(
	@SerializedName("videoview")
	val videoview: VideoRemoteConfig = VideoRemoteConfig(
		url = VideoRemoteConfigEndpoint(
			endpoint = "${Constants.baseUrl("playerbff")}/videoview/fast/"
		)
	)
)
