/*
 * Holds an immutable snapshot of playback state; the defaults describe an idle player without
 * content.
 */
package de.cyletra.vp2gen.model.meta

/**
 * Positions and durations default to null, keeping unknown apart from zero.
 */
data class PlayerContentState(
    val contentId: String? = null,

    val isPlaying: Boolean = false,
    val isAdPlaying: Boolean = false,
    val isNonLinearAdPlaying: Boolean = false,

    val isBuffering: Boolean = false,
    val bufferedPositionMs: Long? = null,
    val bufferedContentPositionMs: Long? = null,
    val currentPositionMs: Long? = null,
    val contentPositionMs: Long? = null,
    val durationMs: Long? = null,
    val contentDurationMs: Long? = null
)
