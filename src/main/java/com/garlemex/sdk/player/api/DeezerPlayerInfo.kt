package com.garlemex.sdk.player.api

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.player.model.DeezerPlaybackState

/**
 * Contains the most important information about readable current state of the player.
 */
public interface DeezerPlayerInfo {
    /**
     * Fetches the player volume.
     *
     * @param callback Deezer callback notified with the volume.
     */
    public fun fetchVolume(callback: DeezerCallback)

    /**
     * Fetches whether the [DeezerPlayer] is playing.
     *
     * @param callback Deezer callback notified with the playing state.
     */
    public fun fetchPlayingState(callback: DeezerCallback)

    /**
     * Fetches the current playback speed.
     *
     * @param callback Deezer callback notified with the playback speed.
     */
    public fun fetchPlaybackSpeed(callback: DeezerCallback)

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
    public fun fetchCurrentMediaInfo(callback: DeezerCallback)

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
    public fun fetchPlaybackError(callback: DeezerCallback)

    /**
     * Fetches the playback progress of the current track.
     *
     * @param callback the [DeezerCallback] notified with the track progress.
     */
    public fun fetchTrackProgress(callback: DeezerCallback)

    /**
     * Fetches the status of the queue.
     *
     * @param callback the [DeezerCallback] notified with the queue status.
     */
    public fun fetchQueueStatus(callback: DeezerCallback)

    /**
     * Fetches the current playback status.
     *
     * @param callback the [DeezerCallback] notified with the playback status.
     */
    public fun fetchPlaybackStatus(callback: DeezerCallback)
}
