package com.garlemex.sdk.player.api

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.player.model.DeezerShuffleState
import com.garlemex.sdk.player.model.TrackDeezerPlayable
import com.garlemex.sdk.player.model.DeezerCurrentMedia
import com.garlemex.sdk.player.model.DeezerPlayable
import com.garlemex.sdk.player.model.DeezerRepeatMode

/**
 * Representation of your queue list from the [DeezerPlayer].
 */
public interface DeezerQueueList {
    /**
     * Current queue index.
     */
    public val currentIndex: Int

    /**
     * Set your queue to shuffle mode.
     *
     * @param shuffled set `true` to activate shuffle on current queue
     */
    public fun setShuffled(shuffled: Boolean)

    /**
     * Whether the queue is shuffled or not.
     */
    public val isShuffled: Boolean

    /**
     * The repeat mode for the current queue playback.
     */
    public val repeatMode: DeezerRepeatMode

    /**
     * Exposes your current queue list.
     *
     * @param callback the [DeezerCallback] notified with the queue.
     */
    public fun fetchQueue(callback: DeezerCallback<List<TrackDeezerPlayable>>)

    /**
     * Inserts the [DeezerPlayable] in the queue list at the specified index.
     *
     * @param playable is the [DeezerPlayable] content you want to insert
     * @param callback the [DeezerCallback] notified once the insertion is done.
     * @param index of the inserted item
     */
    public fun insertPlayable(playable: DeezerPlayable, callback: DeezerCallback<List<TrackDeezerPlayable>>?, index: Int? = 0)

    /**
     * Retrieves each track in the player.
     */
    public fun getItems(): List<TrackDeezerPlayable>

    /**
     * Returns true when there is no [DeezerPlayable] item.
     */
    public fun isEmpty(): Boolean

    /**
     * Removes a callback added by [fetchQueue].
     *
     * @param callback the callback to remove
     */
    public fun removeQueueCallback(callback: DeezerCallback<List<TrackDeezerPlayable>>)

    /**
     * Returns the repeat modes the queue offers.
     */
    public fun getRepeatModes(): List<DeezerRepeatMode>

    /**
     * Removes the track at a specific index from the queue.
     *
     * @param index the index of the track to remove
     * @param callback the [DeezerCallback] notified with the outcome.
     */
    public fun removeAt(index: Int, callback: DeezerCallback<List<TrackDeezerPlayable>>?)

    /**
     * Removes a callback added by [fetchRepeatState].
     *
     * @param callback the callback to remove
     */
    public fun removeRepeatStateCallback(callback: DeezerCallback<DeezerRepeatMode>)

    /**
     * Removes a callback added by [fetchShuffleState].
     *
     * @param callback the callback to remove
     */
    public fun removeShuffleStateCallback(callback: DeezerCallback<DeezerShuffleState>)

    /**
     * Adds the [DeezerPlayable] at the specified index.
     *
     * @param playable the [DeezerPlayable] to add
     * @param callback the [DeezerCallback] notified with the outcome.
     * @param index of the added [playable] in the queue list.
     */
    public fun addPlayable(playable: DeezerPlayable, callback: DeezerCallback<List<TrackDeezerPlayable>>?, index: Int? = 0)

    /**
     * Sets the repeat mode for the current queue playback.
     *
     * @param repeatMode the [DeezerRepeatMode] to attach to the queue.
     */
    public fun setRepeatMode(repeatMode: DeezerRepeatMode)

    /**
     * Fetches the queue repeat state.
     *
     * @param callback the [DeezerCallback] notified with the repeat state.
     */
    public fun fetchRepeatState(callback: DeezerCallback<DeezerRepeatMode>)

    /**
     * Fetches the queue shuffle state.
     *
     * @param callback the [DeezerCallback] notified with the shuffle state.
     */
    public fun fetchShuffleState(callback: DeezerCallback<DeezerShuffleState>)

    /**
     * Retrieves the media being currently played, or `null`.
     */
    public fun getCurrentMedia(): DeezerCurrentMedia?
}
