/*
 * Builds the queue request tasks, wrapping each onSuccess and onError pair into one callback with
 * createCallback. The selector is shared by both insert variants. The plain insert edits the
 * submitted controller through insertAll, while the indexed insert and replace hand a controller
 * to onChanged instead.
 */
package com.garlemex.sdk.internal.player.queue

import com.garlemex.sdk.common.createCallback
import com.garlemex.sdk.internal.c.factory.PlayableResolverSelector
import com.garlemex.sdk.internal.concurrent.RequestTask
import com.garlemex.sdk.internal.core.playback.PlaybackController
import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import com.garlemex.sdk.player.model.DeezerPlayable

/**
 * Concrete implementation of [QueueOperationProvider].
 *
 * @property queue [PlayableResolverSelector] to load [DeezerPlayable] from the server to the
 * [PlaybackController].
 * @property onChanged Function reference if a new [PlaybackController] has been returned after
 * load the content of a [DeezerPlayable].
 * @property current Current [PlaybackController].
 */
internal class QueueOperationFactory(
    private val queue: PlayableResolverSelector,
    private val onChanged: (ExtendedPlaybackController, Int) -> Unit,
    private val current: ExtendedPlaybackController
) : QueueOperationProvider {

    /**
     * The index is passed through as given; the task turns null into -1 and fails with
     * DeezerQueueNotEditableException when the controller's isPlaying3 is false.
     */
    override fun insert(
        deezerPlayable: DeezerPlayable,
        index: Int?,
        onSuccess: (Unit) -> Unit,
        onError: (Exception) -> Unit
    ): RequestTask<*> =
        PlayableInsertOperation<DeezerPlayable>(
            deezerPlayable, index, queue, createCallback(onSuccess, onError)
        )

    /**
     * The task checks isPlaying3 on the submitted controller, then calls setIndex with this index.
     */
    override fun remove(
        index: Int,
        onSuccess: (Unit) -> Unit,
        onError: (Exception) -> Unit
    ): RequestTask<*> =
        RemoveOperation(index, createCallback(onSuccess, onError))

    /**
     * Takes no playable: the task compares the submitted controller with current by identity and
     * only when they differ calls onChanged(current, 0).
     */
    override fun replace(
        onSuccess: (Unit) -> Unit,
        onError: (Exception) -> Unit
    ): RequestTask<*> =
        ReplaceCurrentOperation(
            current, onChanged, createCallback(onSuccess, onError)
        )

    /**
     * Unlike insert, the resolved controller goes to onChanged with a clamped index. For example,
     * index 5 on a loaded queue of 3 items, or a null index, becomes 0, while index 2 stays 2.
     */
    override fun insertAtIndex(
        deezerPlayable: DeezerPlayable,
        index: Int?,
        onSuccess: (Unit) -> Unit,
        onError: (Exception) -> Unit
    ): RequestTask<*> =
        IndexedInsertOperation<DeezerPlayable>(
            deezerPlayable, index, queue, onChanged, createCallback(onSuccess, onError)
        )
}
