/*
 * Resolves a candidate holding a RawTrack into a track playable. It keeps only the raw track's id
 * and builds the playing context from the originally requested playable through contextFactory.
 */
package com.garlemex.sdk.internal.playback.resolve

import com.garlemex.sdk.internal.playable.ReadableTrackCandidate
import com.garlemex.sdk.internal.track.RawTrack
import com.garlemex.sdk.player.model.DeezerPlayable
import com.garlemex.sdk.player.model.TrackDeezerPlayable
import com.garlemex.sdk.player.model.context.DeezerPlayingContext

internal class ContextualTrackResolver(
    private val contextFactory: (DeezerPlayable) -> DeezerPlayingContext
) : TrackResolver<RawTrack>{

    override fun resolveTrack(
        resolvedTrack: ReadableTrackCandidate<RawTrack>,
        track: DeezerPlayable,
    ): TrackDeezerPlayable {
        // No field of the raw track other than id reaches the result.
        return TrackDeezerPlayable(resolvedTrack.entity.id, playingContext =  contextFactory(track))
    }
}
