/*
 * Chains a batch load onto the candidate list produced by another resolver. Once the inner future
 * holds a list, thenFlatMap passes that list and the caller's task callback to the batch loader.
 * The future the loader returns becomes the chained result, and the inner resolver's return value
 * is returned.
 */
package com.garlemex.sdk.internal.fetch

import com.garlemex.sdk.internal.core.concurrent.thenFlatMap
import com.garlemex.sdk.internal.batch.BatchFetcher
import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import com.garlemex.sdk.internal.playable.ReadableTrackCandidate
import com.garlemex.sdk.internal.playable.ReadableTrackCandidateWithMediaRights
import com.garlemex.sdk.internal.c.resolve.PlayableResolver
import com.garlemex.sdk.player.model.DeezerPlayable
import java.util.concurrent.FutureTask

/**
 * The declared result element, a candidate with media rights, matches the type ContentListFetcher
 * casts its input to.
 */
internal class ListQueueFetcher<T : DeezerPlayable, U>(
    private val fetcher: PlayableResolver<T, ExtendedPlaybackController?>,
    private val loader: BatchFetcher,
) : PlayableResolver<T, List<ReadableTrackCandidateWithMediaRights<U?>?>?> {

    override fun resolve(
        playable: T,
        task: (FutureTask<*>) -> FutureTask<*>,
    ): FutureTask<*> {
        return fetcher.resolve(playable) {
            // The transform is handed to the batch loader instead of being applied here
            @Suppress("UNCHECKED_CAST")
            (it as FutureTask<List<ReadableTrackCandidate<*>>>).thenFlatMap { loader.loadAll(it, task) as FutureTask<Any?> }
        }
    }
}
