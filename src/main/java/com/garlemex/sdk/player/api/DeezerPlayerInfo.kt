package com.garlemex.sdk.player.api

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.player.exception.DeezerPlayerExceptionContext
import com.garlemex.sdk.player.model.DeezerCurrentMedia
import com.garlemex.sdk.player.model.DeezerPlayerProgress
import com.garlemex.sdk.player.model.DeezerPlaybackState

/**
 * Contains the most important information about readable current state of the player.
 */
public interface DeezerPlayerInfo {
    /**
     * Removes a callback added by [fetchPlayingState].
     *
     * @param callback the callback to remove
     */
    public fun removePlayingStateCallback(callback: DeezerCallback<DeezerPlaybackState>)

    /**
     * Fetches whether the [DeezerPlayer] is playing.
     *
     * @param callback Deezer callback notified with the playing state.
     */
    public fun fetchPlayingState(callback: DeezerCallback<DeezerPlaybackState>)

    /**
     * Removes a callback added by [fetchCurrentMediaInfo].
     *
     * @param callback the callback to remove
     */
    public fun removeCurrentMediaCallback(callback: DeezerCallback<DeezerCurrentMedia>)

    /**
     * Retrieves the position directly from the player.
     * @return the current player position in seconds
     */
    public fun getCurrentPosition(): Double

    /**
     * Retrieves the duration of the current playing track.
     * @return the current track duration in seconds
     */
    public fun getDuration(): Double

    /**
     * Indicates the playback state of the [DeezerPlayer].
     */
    public fun getPlaybackState(): DeezerPlaybackState

    /**
     * Fetches the [DeezerCurrentMedia] being currently played.
     *
     * @param callback the Deezer callback notified with the current media.
     */
    public fun fetchCurrentMediaInfo(callback: DeezerCallback<DeezerCurrentMedia>)

    /**
     * Adds a listener notified when an access limitation is reached.
     *
     * @param listener the listener to add
     */
    public fun addLimitationListener(listener: DeezerPlayerLimitationListener)

    /**
     * Removes a previously added listener.
     *
     * @param listener the listener to remove
     */
    public fun removeLimitationListener(listener: DeezerPlayerLimitationListener)

    /**
     * Fetches the error associated to the current player state.
     *
     * @param callback the [DeezerCallback] notified with the playback error.
     */
    public fun fetchPlaybackError(callback: DeezerCallback<DeezerPlayerExceptionContext>)

    /**
     * Fetches the playback progress of the current track.
     *
     * @param callback the [DeezerCallback] notified with the track progress.
     */
    public fun fetchTrackProgress(callback: DeezerCallback<DeezerPlayerProgress>)

    /**
     * Removes a callback added by [fetchPlaybackError].
     *
     * @param callback the callback to remove
     */
    public fun removePlaybackErrorCallback(callback: DeezerCallback<DeezerPlayerExceptionContext>)

    /**
     * Removes a callback added by [fetchTrackProgress].
     *
     * @param callback the callback to remove
     */
    public fun removeTrackProgressCallback(callback: DeezerCallback<DeezerPlayerProgress>)
}
