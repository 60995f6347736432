/*
 * Remote config model for live streams, holding the video view endpoint plus live offset targets
 * and playback speed bounds, each with a default.
 */
package de.cyletra.vp2gen.config.model

import com.google.android.exoplayer2.C
import com.google.gson.annotations.SerializedName
import de.cyletra.vp2gen.Constants

/**
 * Every parameter has a default, so the class can be built with no arguments. Both speed bounds
 * default to -Float.MAX_VALUE rather than C.TIME_UNSET.
 */
data class LiveStreamRemoteConfig(
    @SerializedName("videoview") val videoview: VideoRemoteConfig = VideoRemoteConfig(
        VideoRemoteConfigEndpoint("${Constants.baseUrl("playerbff")}/videoview/livestream/")
    ),
    // -9223372036854775807L marks an unset time
    @SerializedName("targetOffsetMs") val targetOffsetMs: Long = C.TIME_UNSET,
    @SerializedName("minTargetOffsetMs") val minTargetOffsetMs: Long = C.TIME_UNSET,
    @SerializedName("maxTargetOffsetMs") val maxTargetOffsetMs: Long = C.TIME_UNSET,
    @SerializedName("minPlaybackSpeed") val minPlaybackSpeed: Float = -Float.MAX_VALUE,
    @SerializedName("maxPlaybackSpeed") val maxPlaybackSpeed: Float = -Float.MAX_VALUE
)
