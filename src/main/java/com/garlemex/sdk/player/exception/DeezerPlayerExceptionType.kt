package com.garlemex.sdk.player.exception

/** Enumeration to handle the player errors. */
public enum class DeezerPlayerExceptionType {
    /**
     * The audio sources cannot be fetched.
     * See: [DeezerPlayerExceptionSubType].
     */
    AUDIO_FETCHING_ERROR,

    /** An error occurred during audio playback. */
    AUDIO_PLAYBACK_ERROR,

    /** General error. */
    UNEXPECTED_ERROR,
}
