package com.garlemex.sdk.internal.player.queue

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.internal.c.factory.PlayableResolverSelector
import com.garlemex.sdk.internal.c.resolve.PlayableResolver
import com.garlemex.sdk.internal.concurrent.RequestTask
import com.garlemex.sdk.internal.core.concurrent.ignoreResult
import com.garlemex.sdk.internal.core.concurrent.thenApply
import com.garlemex.sdk.internal.core.playback.PlaybackController
import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import com.garlemex.sdk.player.model.DeezerPlayable
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask

/**
 * Implementation of [RequestTask] used to insert one [DeezerPlayable] in the current queue at index.
 *
 * @constructor Creates [IndexedInsertOperation].
 * @param playable [DeezerPlayable] to load.
 * @param index Position in the queue to insert the [DeezerPlayable] (0-based). 0 is used if index
 * is not defined or outside of the loaded queue.
 * @param queue [PlayableResolverSelector] to select the provider returning the [DeezerPlayable]
 * dedicated to the source type.
 * @param callback Callback called with [Unit] in param in success or an [Exception] in error.
 */
internal class IndexedInsertOperation<T : DeezerPlayable>(
    private val playable: DeezerPlayable,
    private val index: Int?,
    private val queue: PlayableResolverSelector,
    private val action: (ExtendedPlaybackController, Int) -> Unit,
    override val callback: DeezerCallback<Unit>
) : RequestTask<PlaybackController> {

    override val isRunning: Boolean = true

    /**
     * The playable is loaded into a new controller that replaces the current one through action.
     * The controller passed to submit is not edited, and its playing state is not checked.
     */
    override fun submit(
        controller: PlaybackController,
        executor: Executor
    ): FutureTask<*> =
        @Suppress("UNCHECKED_CAST")
        (queue.select(playable) as PlayableResolver<DeezerPlayable, *>)
            .resolve(playable) { extend ->
                (extend as FutureTask<ExtendedPlaybackController>).thenApply { newController ->
                    action(
                        newController,
                        if (index != null && index in newController.queue.indices) index else 0
                    )
                }.ignoreResult()
            }
}
