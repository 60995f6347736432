package com.garlemex.sdk.internal.player.queue

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.internal.concurrent.RequestTask
import com.garlemex.sdk.internal.core.concurrent.executeOn
import com.garlemex.sdk.internal.core.playback.PlaybackController
import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask

/**
 * Replace current [PlaybackController] with an other one specified by the constructor.
 *
 * @constructor Creates [ReplaceCurrentOperation].
 * @param current [PlaybackController] to replace.
 * @param onChanged [Function2] to call when the current [PlaybackController] has changed.
 * @param callback [onSuccess] callback is called when controller has been replacing successfully
 * and [onError] when an error has been returned.
 */
internal class ReplaceCurrentOperation(
    private val current: ExtendedPlaybackController,
    private val onChanged: (ExtendedPlaybackController, Int) -> Unit,
    override val callback: DeezerCallback<Unit>
) : RequestTask<PlaybackController> {

    /** Enable the task replacing the current [PlaybackController]. */
    override val isRunning: Boolean = true

    /**
     * Runs on the executor. onChanged fires only when the active controller is not this instance,
     * and always with index 0.
     */
    override fun submit(
        controller: PlaybackController,
        executor: Executor
    ): FutureTask<*> =
        FutureTask {
            // This is an identity check, so an equal but distinct controller still triggers the
            // switch. The same instance completes without a call.
            if (controller !== current) {
                onChanged(current, 0)
            }
        }.executeOn(executor)
}
