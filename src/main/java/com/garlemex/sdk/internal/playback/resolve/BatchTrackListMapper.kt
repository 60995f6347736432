/*
 * Builds play queues from track lists by wrapping each track with an infinite-queue flag and
 * running it through trackConverter to get a MediaSession. loadBatch turns the batch provider into
 * a RequestHandler via mapper and passes it, with any preloaded first page, to createPagedQueue.
 * loadTracks builds a fixed queue with createQueue.
 */
package com.garlemex.sdk.internal.playback.resolve

import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import com.garlemex.sdk.internal.playback.factory.wrapTrack
import com.garlemex.sdk.internal.playable.TrackDeezerPlayableWrapper
import com.garlemex.sdk.internal.mapping2.Mapper
import com.garlemex.sdk.internal.core.playback.RequestHandler
import com.garlemex.sdk.internal.playqueue.PlayQueueFactory
import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.player.model.DeezerInfiniteTrackListBatchProvider
import com.garlemex.sdk.player.model.TrackDeezerPlayable

internal class BatchTrackListMapper(
    private val service : PlayQueueFactory,
    private val mapper : (DeezerInfiniteTrackListBatchProvider) -> RequestHandler,
    private val trackConverter : Mapper<*, *>
) : TrackListLoader {

    /**
     * trackConverter is held with wildcard types, so it is cast to accept the wrapper, and each
     * result is cast to MediaSession, which throws ClassCastException if the converter returns
     * anything else.
     */
    private fun mapTracks(tracks : List<TrackDeezerPlayable>, fromInfiniteQueue: Boolean) = tracks.map { @Suppress("UNCHECKED_CAST") (trackConverter as Mapper<TrackDeezerPlayableWrapper, *>).toBusinessEntity(it.wrapTrack(fromInfiniteQueue)) as MediaSession }

    override fun loadBatch(
        source: DeezerInfiniteTrackListBatchProvider,
        initialPageTracks: List<TrackDeezerPlayable>?
    ): ExtendedPlaybackController {
        // A null first page stays null rather than becoming an empty list, and preloaded tracks
        // are flagged as coming from the infinite queue.
        val tracks = initialPageTracks?.let{mapTracks(it,true)}
        return service.createPagedQueue(
            mapper(source),
            tracks
        )
    }

    override fun loadTracks(tracks: List<TrackDeezerPlayable>): ExtendedPlaybackController {
        // Tracks given directly are flagged as not coming from the infinite queue.
        val mapped = mapTracks(tracks,false)
        return service.createQueue(
            mapped
        )
    }
}
