/*
 * Value type for a media request: track types, unique ids, origin ids, encodings, the playback
 * phase it was made in, and an optional fallback id.
 */
package com.garlemex.sdk.internal.core.media

data class MediaRequest(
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
        Fallback,
        Retry,
    }
}
