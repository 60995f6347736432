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
     * Whether the queue is editable or not.
     */
    public val isEditable: Boolean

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
    public fun getItems(): List<DeezerPlayable>?

    /**
     * Returns true when there is no [DeezerPlayable] item.
     */
    public fun isEmpty(): Boolean

    /**
     * Fetches the next tracks in the queue.
     *
     * @param callback the [DeezerCallback] notified with the fetched tracks.
     */
    public fun fetchNextTracks(callback: DeezerCallback<List<TrackDeezerPlayable>>)

    /**
     * Returns all upcoming tracks.
     */
    public fun getUpcoming(): List<DeezerPlayable>

    /**
     * Requests the queue to skip to a specific index.
     *
     * @param index the index of the track to skip to
     * @param callback the [DeezerCallback] notified with the outcome.
     */
    public fun skipToIndex(index: Int, callback: DeezerCallback<List<TrackDeezerPlayable>>?)

    /**
     * Fetches the current size of the queue.
     *
     * @param callback the [DeezerCallback] notified with the size.
     */
    public fun fetchQueueSize(callback: DeezerCallback<Int>)

    /**
     * Fetches the queue shuffle state.
     *
     * @param callback the [DeezerCallback] notified with the shuffle state.
     */
    public fun fetchShuffleState(callback: DeezerCallback<DeezerShuffleState>)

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
     * Resets the queue with empty items.
     *
     * @param callback the [DeezerCallback] notified with the outcome.
     */
    public fun clearQueue(callback: DeezerCallback<DeezerShuffleState>)

    /**
     * Retrieves the media being currently played, or `null`.
     */
    public fun getCurrentMedia(): DeezerCurrentMedia?
}
