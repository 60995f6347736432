package com.garlemex.sdk.internal.core.media

/**
 * A request for the media of tracks: the lists run in parallel (entry i of each belongs to track
 * i); [origin] tells the phase of playback that asks, [fallbackMediaId] the media whose cached
 * urls a fallback reads.
 */
data class MediaRequest @JvmOverloads constructor(
    val trackTypes: List<String>,
    val trackUniqueIds: List<String>,
    val originIds: List<String>,
    val encodings: List<Int>,
    val origin: PlaybackPhase,
    val fallbackMediaId: String? = null,
) {
    enum class PlaybackPhase {
        Idle,
        Streaming,
        Synchronization,
        Retry,
        Fallback,
    }
}
