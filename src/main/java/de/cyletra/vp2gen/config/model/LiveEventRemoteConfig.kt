/*
 * Remote config model for live events; its video view endpoint defaults to the playerbff base URL
 * plus the liveevent path.
 */
package de.cyletra.vp2gen.config.model

import com.google.gson.annotations.SerializedName
import de.cyletra.vp2gen.Constants

data class LiveEventRemoteConfig(
    @SerializedName("videoview") val videoview: VideoRemoteConfig = VideoRemoteConfig(
        VideoRemoteConfigEndpoint("${Constants.baseUrl("playerbff")}/videoview/liveevent/")
    )
)
