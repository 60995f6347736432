/*
 * Groups streaming URL service settings by content kind, with one StreamingUrlServiceConfigForType
 * each for vod, live, event, fast and audiobook, read by Gson from JSON keys of the same names.
 */
package de.cyletra.vp2gen.config.model

import com.google.gson.annotations.SerializedName

/**
 * Each default builds its own StreamingUrlServiceConfigForType, so no two fields share one object.
 */
data class StreamingUrlServiceConfig(
    @SerializedName("vod")
    val vod: StreamingUrlServiceConfigForType = StreamingUrlServiceConfigForType(),
    @SerializedName("live")
    val live: StreamingUrlServiceConfigForType = StreamingUrlServiceConfigForType(),
    @SerializedName("event")
    val event: StreamingUrlServiceConfigForType = StreamingUrlServiceConfigForType(),
    @SerializedName("fast")
    val fast: StreamingUrlServiceConfigForType = StreamingUrlServiceConfigForType(),
    @SerializedName("audiobook")
    val audiobook: StreamingUrlServiceConfigForType = StreamingUrlServiceConfigForType()
)
