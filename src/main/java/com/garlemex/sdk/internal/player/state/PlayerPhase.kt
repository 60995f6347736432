package com.garlemex.sdk.internal.player.state

/**
 * Phase in which player is [IDLE], [PREPARING], [DOWNLOADING] or in [ERROR]
 */
enum class PlayerPhase {
    /**
     * With no buffering, prepared or special track, ERROR yields IDLE playback in create.
     */
    IDLE, PREPARING, DOWNLOADING, ERROR
}
