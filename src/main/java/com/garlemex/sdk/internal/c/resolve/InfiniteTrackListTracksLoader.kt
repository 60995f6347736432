package com.garlemex.sdk.internal.c.resolve

import com.garlemex.sdk.internal.core.concurrent.thenMap
import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import com.garlemex.sdk.internal.playable.ReadableTrackCandidate
import com.garlemex.sdk.internal.playback.resolve.TrackListLoader
import com.garlemex.sdk.player.model.InfiniteTrackListDeezerPlayable
import com.garlemex.sdk.player.model.TrackDeezerPlayable
import java.util.concurrent.FutureTask

/**
 * A [PlayableResolver] implementation for loading an Infinite Track List, prioritizing initial tracks.
 *
 * This resolver attempts to load an [InfiniteTrackListDeezerPlayable] by first checking if
 * it has a set of [InfiniteTrackListDeezerPlayable.initialTracks].
 *
 * If `initialTracks` are present:
 * 1. It uses [trackLoader] to resolve these `initialTracks`s.
 * 2. Once the `initialTracks`s are loaded, it further processes them using [trackListRepository]
 *    to create the final [ExtendedPlaybackController].
 *
 * If `initialTracks` are not present or empty for the
 * [InfiniteTrackListDeezerPlayable], it delegates the loading directly to [fallbackLoader].
 *
 * @property trackLoader A [PlayableResolver] used to load the [InfiniteTrackListDeezerPlayable.initialTracks].
 * @property fallbackLoader A [PlayableResolver] used to load the list when no `initialTracks` are available.
 * @property trackListRepository A [TrackListLoader] used to process the tracks loaded via [trackLoader]
 *                               into an [ExtendedPlaybackController].
 */
class InfiniteTrackListTracksLoader(
    private val trackLoader: PlayableResolver<InfiniteTrackListDeezerPlayable, List<*>>,
    private val fallbackLoader: PlayableResolver<InfiniteTrackListDeezerPlayable, ExtendedPlaybackController>,
    private val trackListRepository: TrackListLoader,
) : PlayableResolver<InfiniteTrackListDeezerPlayable, ExtendedPlaybackController> {

    /**
     * Null and empty initialTracks are treated alike, and both go to the fallback.
     */
    override fun resolve(
        playable: InfiniteTrackListDeezerPlayable,
        callback: (FutureTask<*>) -> FutureTask<*>
    ): FutureTask<*> =
        if (playable.initialTracks.isNullOrEmpty()) {
            fallbackLoader.resolve(
                playable,
                callback
            )
        } else {
            // The playable itself goes to trackLoader, and its result is wrapped before reaching
            // the callback.
            trackLoader.resolve(
                playable
            ) {
                // The cast assumes every candidate wraps a TrackDeezerPlayable; any other entity
                // throws ClassCastException when the mapping runs. loadBatch then combines these
                // tracks with the playable's batch provider into one controller.
                @Suppress("UNCHECKED_CAST")
                callback((it as FutureTask<List<ReadableTrackCandidate<*>>>).thenMap { tracks ->
                    trackListRepository.loadBatch(
                        playable.batchProvider,
                        tracks.map { it.entity as TrackDeezerPlayable }
                    )
                })
            }
        }
}
