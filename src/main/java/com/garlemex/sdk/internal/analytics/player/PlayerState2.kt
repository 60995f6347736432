package com.garlemex.sdk.internal.analytics.player

/**
 * The player state sub schemas of base events.
 */

internal sealed class PlayerState2 {

    /**
     * The repeat type of the player.
     */
    enum class RepeatType {
        /**
         * Repeat disabled.
         */
        REPEAT_NONE,

        /**
         * Repeat the complete playlist.
         */
        REPEAT_ALL,

        /**
         * Repeat the actual track.
         */

        REPEAT_ONE
    }

    /**
     * Player 100 state. Only version and isShuffle may be null; the counters, skip flags and
     * repeat type must always be given.
     */
    data class Player100(
        /**
         * The version as a text.
         */
        val version: String?,
        /**
         * Number of player seek events (forward or backward)
         */
        val seekCount: Long,
        /**
         * Number of player pause events.
         */
        val pauseCount: Long,
        /**
         * Skipped to previous track. False otherwise.
         */
        val skippedToPrevious: Boolean,
        /**
         * Skipped to next track. False otherwise.
         */
        val skippedToNext: Boolean,
        /**
         * Type of repeat setting.
         */
        val repeatType: RepeatType,
        /**
         * Is shuffle mode enabled
         */
        val isShuffle: Boolean?
    ) : PlayerState2()
}
