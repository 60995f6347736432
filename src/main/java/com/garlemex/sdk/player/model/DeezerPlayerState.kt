package com.garlemex.sdk.player.model

/**
 * Class for model player state
 *
 * - IDLE
 * - BUFFERING
 * - READY
 * - ENDED
 */
enum class DeezerPlayerState {
    /**
     * The player is idle. It was created and nothing played, or the playback is pause for a while
     * or the playback failed.
     */
    IDLE,

    /**
     * The player is loading the previous or next music. The audio not being played here.
     */
    BUFFERING,

    /**
     * The player is ready to play. The playback is either started, buffering or paused
     */
    READY,


    /** The player is in terminal state, next/previous music could not be loaded
     */
    ENDED
}
