package com.garlemex.sdk.internal.player.queue

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.internal.c.factory.PlayableResolverSelector
import com.garlemex.sdk.internal.c.resolve.PlayableResolver
import com.garlemex.sdk.internal.concurrent.RequestTask
import com.garlemex.sdk.internal.core.concurrent.executeOn
import com.garlemex.sdk.internal.core.concurrent.ignoreResult
import com.garlemex.sdk.internal.core.concurrent.thenApply
import com.garlemex.sdk.internal.core.playback.PlaybackController
import com.garlemex.sdk.player.exception.DeezerQueueNotEditableException
import com.garlemex.sdk.player.model.DeezerPlayable
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask

/**
 * Implementation of [RequestTask] used to insert one [DeezerPlayable] in the current queue.
 *
 * @constructor Creates [PlayableInsertOperation].
 * @param playable [DeezerPlayable] to insert.
 * @param index Position in the queue to insert the [DeezerPlayable] (0-based). -1 is passed on
 * when index is not defined.
 * @param queue [PlayableResolverSelector] to load the tracks from the [playable].
 */
internal class PlayableInsertOperation<T : DeezerPlayable>(
    private val playable: DeezerPlayable,
    private val index: Int?,
    private val queue: PlayableResolverSelector,
    override val callback: DeezerCallback<Unit>
) : RequestTask<PlaybackController> {

    override val isRunning: Boolean = false

    /**
     * Insertion requires a playing controller. The tracks are added to that same controller, so no
     * controller switch happens.
     */
    override fun submit(
        controller: PlaybackController,
        executor: Executor
    ): FutureTask<*> =
        if (!controller.isPlaying3) {
            // The failure is thrown inside the FutureTask, so it surfaces through the task result
            // rather than from submit.
            FutureTask { failNotEditable() }.executeOn(executor)
        } else {
            // The loaded controller only supplies tracks. A null index becomes -1, the "not
            // defined" position. This branch does not use the executor.
            @Suppress("UNCHECKED_CAST")
            (queue.select(playable) as PlayableResolver<DeezerPlayable, *>)
                .resolve(playable) { extend ->
                    (extend as FutureTask<PlaybackController>).thenApply { newController ->
                        controller.insertAll(newController.queue, index ?: -1)
                    }.ignoreResult()
                }
        }

    private fun failNotEditable() {
        throw DeezerQueueNotEditableException()
    }
}
