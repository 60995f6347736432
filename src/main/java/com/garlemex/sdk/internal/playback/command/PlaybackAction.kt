package com.garlemex.sdk.internal.playback.command

/**
 * An action run against the stored playback state.
 */
internal fun interface PlaybackAction {
    /**
     * Takes and returns nothing; implementations act through their store.
     */
    fun execute()
}
