/*
 * Turns the candidates produced by another resolver into loaded tracks before passing them to the
 * caller's task. mapList resolves each candidate against the requested playable, then thenMap
 * hands the resulting list to the list loader. That chained future goes to the caller's task, and
 * the inner resolver's return value is returned unchanged.
 */
package com.garlemex.sdk.internal.fetch

import com.garlemex.sdk.internal.core.concurrent.mapList
import com.garlemex.sdk.internal.core.concurrent.thenMap
import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import com.garlemex.sdk.internal.c.resolve.PlayableResolver
import com.garlemex.sdk.internal.playable.ReadableTrackCandidate
import com.garlemex.sdk.internal.playback.resolve.TrackListLoader
import com.garlemex.sdk.internal.playback.resolve.TrackResolver
import com.garlemex.sdk.player.model.DeezerPlayable
import java.util.concurrent.FutureTask

internal class TrackQueueFetcher<T : DeezerPlayable, U>(
    private val fetcher: PlayableResolver<T, ExtendedPlaybackController?>,
    private val trackFactory: TrackResolver<U>,
    private val listConverter: TrackListLoader,
) : PlayableResolver<T, ExtendedPlaybackController?> {

    override fun resolve(
        playable: T,
        task: (FutureTask<*>) -> FutureTask<*>,
    ): FutureTask<*> {
        return fetcher.resolve(playable) {
            @Suppress("UNCHECKED_CAST")
            task((it as FutureTask<Iterable<ReadableTrackCandidate<U>>>).mapList {
                // The same playable accompanies every candidate passed to resolveTrack.
                trackFactory.resolveTrack(it, playable)
            }.thenMap {
                // Loading runs once on the whole resolved list, not once per element.
                listConverter.loadTracks(it)
            })
        }
    }
}
