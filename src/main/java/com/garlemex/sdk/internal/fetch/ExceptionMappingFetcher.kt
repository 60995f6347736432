/*
 * Wraps another resolver so that failures from its future are translated before the caller's task
 * sees them. The inner future is passed through recover, and the recovered future goes to the
 * caller's task. The inner resolver's return value is returned as is.
 */
package com.garlemex.sdk.internal.fetch

import com.garlemex.sdk.internal.core.concurrent.recover
import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import com.garlemex.sdk.internal.c.resolve.PlayableResolver
import com.garlemex.sdk.player.exception.DeezerQueueException
import com.garlemex.sdk.player.exception.DeezerQueueFetchingException
import com.garlemex.sdk.player.model.DeezerPlayable
import java.util.concurrent.CancellationException
import java.util.concurrent.FutureTask

/**
 * Input and output types are both ExtendedPlaybackController?, so this can wrap any resolver of
 * that type, TrackQueueFetcher included.
 */
internal class ExceptionMappingFetcher<T : DeezerPlayable>(
    private val fetcher: PlayableResolver<T, ExtendedPlaybackController?>,
) : PlayableResolver<T, ExtendedPlaybackController?> {

    override fun resolve(
        playable: T,
        task: (FutureTask<*>) -> FutureTask<*>,
    ): FutureTask<*> {
        return fetcher.resolve(playable) {
            // Queue errors and cancellations pass through; any other failure becomes a fetching error
            task(it.recover { e ->
                when (e) {
                    is DeezerQueueException -> throw e
                    is CancellationException -> throw e
                    else -> throw DeezerQueueFetchingException(playable)
                }
            })
        }
    }
}
