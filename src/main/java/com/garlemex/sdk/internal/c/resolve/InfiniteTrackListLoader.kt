package com.garlemex.sdk.internal.c.resolve

import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import com.garlemex.sdk.player.model.DeezerInfiniteTrackListBatchProvider
import com.garlemex.sdk.player.model.FlowConfigDeezerPlayable
import com.garlemex.sdk.player.model.InfiniteTrackListDeezerPlayable
import java.util.concurrent.FutureTask

/**
 * A [PlayableResolver] implementation for loading a Flow as an Infinite Track List.
 *
 * This resolver takes a [FlowConfigDeezerPlayable] and transforms it into an
 * [InfiniteTrackListDeezerPlayable]. This is achieved by creating a
 * [DeezerInfiniteTrackListBatchProvider] for the given Flow ID.
 * The actual loading of tracks is then delegated to a [trackListLoader]
 * that can handle [InfiniteTrackListDeezerPlayable] objects.
 *
 * @property batchProviderFactory A factory function that creates a [DeezerInfiniteTrackListBatchProvider]
 *                                from a Flow ID string.
 * @property trackListLoader The loader responsible for resolving an [InfiniteTrackListDeezerPlayable]
 *                           into an [ExtendedPlaybackController].
 */
class InfiniteTrackListLoader(
    private val batchProviderFactory: (String) -> DeezerInfiniteTrackListBatchProvider,
    private val trackListLoader: PlayableResolver<InfiniteTrackListDeezerPlayable, ExtendedPlaybackController>
) : PlayableResolver<FlowConfigDeezerPlayable, ExtendedPlaybackController> {

    /**
     * The flow becomes an infinite list with null initialTracks. A loader that checks them, such
     * as InfiniteTrackListTracksLoader, then takes its fallback path, and QueueLoader's require on
     * empty initial tracks holds. A new batch provider is built on every call, from the same flow
     * id used as the list id.
     */
    override fun resolve(
        playable: FlowConfigDeezerPlayable,
        callback: (FutureTask<*>) -> FutureTask<*>
    ) = trackListLoader.resolve(
        InfiniteTrackListDeezerPlayable(
            id = playable.id,
            initialTracks = null,
            batchProvider = batchProviderFactory(playable.id)
        ),
        callback
    )

}
