package com.garlemex.sdk.internal.c.resolve

import com.garlemex.sdk.player.model.DeezerPlayable
import java.util.concurrent.FutureTask

/**
 * Provide a [FutureTask] with the content of a [DeezerPlayable].
 */
interface PlayableResolver<T : DeezerPlayable, U> {

    /**
     * Resolve the given [DeezerPlayable] and provide its content.
     *
     * @param playable [DeezerPlayable] to resolve.
     * @param callback Applied to the resolving task, its result is the returned task.
     *
     * The [DeezerPlayable] must be compatible with the actual [PlayableResolver] implementation.
     *
     * @return [FutureTask] giving the resolved content
     */
    fun resolve(playable: T, callback: (FutureTask<*>) -> FutureTask<*>): FutureTask<*>

}
