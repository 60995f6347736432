package com.garlemex.sdk.internal.c.playback

/**
 * Why a playback attempt occurred.
 */
internal enum class PlaybackReason {
    /**
     * PLAY comes only from a status change; the other values come from transitions.
     */
    PLAY,
    SKIP_TO_NEXT,
    SKIP_TO_PREVIOUS,
    SKIP_TO_POSITION,
    NATURAL_END,
}
