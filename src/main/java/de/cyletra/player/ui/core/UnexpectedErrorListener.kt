package de.cyletra.player.ui.core

/**
 * The interface and information for when an unexpected error occurs.
 */
interface UnexpectedErrorListener {
    /**
     * Called when an unexpected error occurs.
     * @param error The reason for the error.
     */
    fun onUnexpectedError(error: UnexpectedErrorListenerReasons)

    /**
     * The reasons described when an unexpected error occurs.
     */
    enum class UnexpectedErrorListenerReasons {
        /**
         * Unknown error.
         */
        UNKNOWN,

        /**
         * Media is unplayable due to a DRM error.
         */
        DRM_ERROR,

        /**
         * The fragment is in an invalid state.
         */
        INVALID_FRAGMENT_STATE,

        /**
         * The player is in an unrecoverable error state.
         */
        UNRECOVERABLE,

        /**
         * The decoder failed to initialize.
         */
        DECODER_INITIALIZATION_FAILED,

        /**
         * Too many concurrent users.
         */
        TOO_MANY_CONCURRENT_USERS,

        /**
         * The session was killed.
         */
        KILLED_SESSION
    }
}
