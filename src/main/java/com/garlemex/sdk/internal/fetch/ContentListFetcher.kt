/*
 * Wraps another resolver so that the candidate list it produces is filtered before it reaches the
 * caller's task callback. The inner resolver gets a callback that chains a filtering step onto its
 * future and hands the chained future to the caller's task. Whatever the inner resolver returns is
 * returned unchanged.
 */
package com.garlemex.sdk.internal.fetch

import com.garlemex.sdk.internal.core.concurrent.thenMap
import com.garlemex.sdk.internal.batch.ListFilter
import com.garlemex.sdk.internal.playable.ReadableTrackCandidateWithMediaRights
import com.garlemex.sdk.internal.playable.ReadableTrackCandidate
import com.garlemex.sdk.internal.c.resolve.PlayableResolver
import com.garlemex.sdk.player.exception.DeezerQueueFetchingWithoutReadableContentException
import com.garlemex.sdk.player.model.DeezerPlayable
import java.util.concurrent.FutureTask

internal class ContentListFetcher<T : DeezerPlayable, U>(
    private val fetcher: PlayableResolver<T, *>,
    private val loader: ListFilter,
) : PlayableResolver<T, List<ReadableTrackCandidate<U?>?>?> {

    override fun resolve(
        playable: T,
        task: (FutureTask<*>) -> FutureTask<*>,
    ): FutureTask<*> {
        return fetcher.resolve(playable) {
            @Suppress("UNCHECKED_CAST")
            task((it as FutureTask<List<ReadableTrackCandidateWithMediaRights<*>>>).thenMap {
                loader.filter(it).also {
                    // Nothing readable left after filtering
                    if (it.isEmpty()) {
                        // An empty filter result throws inside the mapping step, so the failure
                        // names the requested playable.
                        throw DeezerQueueFetchingWithoutReadableContentException(playable)
                    }
                }
            })
        }
    }
}
