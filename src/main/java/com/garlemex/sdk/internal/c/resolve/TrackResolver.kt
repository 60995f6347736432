package com.garlemex.sdk.internal.c.resolve

import com.garlemex.sdk.internal.core.concurrent.runNow
import com.garlemex.sdk.internal.playable.ReadableTrackCandidate
import com.garlemex.sdk.internal.playable.TrackDeezerPlayableReadableTrackCandidate
import com.garlemex.sdk.player.model.DeezerPlayable
import com.garlemex.sdk.player.model.InfiniteTrackListDeezerPlayable
import com.garlemex.sdk.player.model.TrackDeezerPlayable
import com.garlemex.sdk.player.model.TrackListDeezerPlayable
import java.util.concurrent.FutureTask

/**
 * Resolver dedicated to [TrackDeezerPlayable] and [TrackListDeezerPlayable].
 */
class TrackResolver :
    PlayableResolver<DeezerPlayable, List<ReadableTrackCandidate<TrackDeezerPlayable>>> {

    /**
     * toTracks checks TrackDeezerPlayable first. A null initialTracks yields an empty list rather
     * than failing. An unsupported type throws only when the task body runs, not when resolve
     * builds the task.
     */
    companion object {

        /**
         * Extract the tracks from the given playable if it's managed by this resolver.
         *
         * @param playable Any DeezerPlayable, but it should be a playable managed by the resolver.
         * @return A list of track candidates, corresponding to the playable content.
         *
         * @throws RuntimeException if the given playable is not a supported type.
         */
        private fun toTracks(playable: DeezerPlayable) :
            List<ReadableTrackCandidate<TrackDeezerPlayable>> =
            when (playable) {
                is TrackDeezerPlayable -> listOf(playable)
                is TrackListDeezerPlayable -> playable.tracks
                is InfiniteTrackListDeezerPlayable -> playable.initialTracks ?: emptyList()
                else -> throw RuntimeException("${playable.javaClass} not resolved type")
            }.map { TrackDeezerPlayableReadableTrackCandidate(it) }
    }

    /**
     * Nothing is loaded remotely, so runNow is applied to the task the callback returns. With
     * IdentityTaskFunction, that is the resolving task itself.
     */
    override fun resolve(playable: DeezerPlayable, callback: (FutureTask<*>) -> FutureTask<*>): FutureTask<*> =
        FutureTask { toTracks(playable) }.let { callback(it) }.runNow()

}
