/*
 * Resolves a candidate whose entity is already a track playable by returning that entity
 * unchanged. The originally requested playable is ignored.
 */
package com.garlemex.sdk.internal.playback.resolve

import com.garlemex.sdk.internal.playable.ReadableTrackCandidate
import com.garlemex.sdk.player.model.DeezerPlayable
import com.garlemex.sdk.player.model.TrackDeezerPlayable

internal class TrackDeezerPlayableResolver : TrackResolver<TrackDeezerPlayable>{

    override fun resolveTrack(
        resolvedTrack: ReadableTrackCandidate<TrackDeezerPlayable>,
        track: DeezerPlayable
    ) = resolvedTrack.entity
}
