package com.garlemex.sdk.internal.player.queue

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.internal.concurrent.RequestTask
import com.garlemex.sdk.internal.core.concurrent.executeOn
import com.garlemex.sdk.internal.core.playback.PlaybackController
import com.garlemex.sdk.player.exception.DeezerQueueNotEditableException
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask

/**
 * Remove operation to delete [com.garlemex.sdk.player.model.DeezerPlayable] from the current active
 * [PlaybackController] queue.
 *
 * @param index Position in the queue to remove the [DeezerPlayable] (0-based).
 * @param callback Callback called in success or with the error.
 */
internal class RemoveOperation(
    private val index: Int,
    override val callback: DeezerCallback<Unit>
) : RequestTask<PlaybackController> {

    /** Task state regarding the current execution. */
    override val isRunning: Boolean = false

    /**
     * Both steps run on the executor, so the playing state is read when the task runs, not at
     * submit time.
     */
    override fun submit(
        controller: PlaybackController,
        executor: Executor
    ): FutureTask<*> =
        FutureTask {
            // A controller that is not playing rejects the operation and leaves its index
            // unchanged.
            if (!controller.isPlaying3) {
                throw DeezerQueueNotEditableException()
            }
            // The index is assigned here without a range check.
            controller.setIndex(index)
        }.executeOn(executor)
}
