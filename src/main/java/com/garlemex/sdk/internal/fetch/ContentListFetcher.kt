package com.garlemex.sdk.internal.fetch

import com.garlemex.sdk.internal.core.concurrent.thenMap
import com.garlemex.sdk.internal.batch.ListFilter
import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import com.garlemex.sdk.internal.playable.ReadableTrackCandidate
import com.garlemex.sdk.internal.c.resolve.PlayableResolver
import com.garlemex.sdk.player.exception.DeezerQueueFetchingWithoutReadableContentException
import com.garlemex.sdk.player.model.DeezerPlayable
import java.util.concurrent.FutureTask

/**
 * Passes on only filtered content and treats an empty result as an error tied to the requested
 * playable.
 */
internal class ContentListFetcher<T : DeezerPlayable, U>(
    private val fetcher: PlayableResolver<T, ExtendedPlaybackController?>,
    private val loader: ListFilter,
) : PlayableResolver<T, List<ReadableTrackCandidate<U?>?>?> {

    override fun resolve(
        playable: DeezerPlayable,
        task: (FutureTask<*>) -> FutureTask<*>,
    ): FutureTask<*> {
        return fetcher.resolve(playable) {
            // task wraps the filtered future, so it sees only items the filter kept and never an
            // empty list.
            task(it.thenMap {
                loader.filter(it).also {
                    // Nothing readable left after filtering
                    if (it.isEmpty()) {
                        throw DeezerQueueFetchingWithoutReadableContentException(playable)
                    }
                }
            })
        }
    }
}
