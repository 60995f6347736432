package com.garlemex.sdk.internal.core.media

/**
 * Data class, so equality and hashing compare every list element by element.
 */
data class DrmRequest(
    val trackType: List<Int>,
    val trackUniqueId: List<String>,
    val originId: List<String>,
    val encodings: List<String>,
    val origin: PlaybackPhase,
    val fallbackMediaId: String? = null,
) {
    /**
     * Reordering these entries changes their ordinals and compareTo order.
     */
    enum class PlaybackPhase {
        Idle,
        Streaming,
        Synchronization,
        Fallback,
        Retry,
    }
}
