/*
 * Contract for turning a resolved candidate with entity type T, together with the originally
 * requested playable, into a concrete track playable.
 */
package com.garlemex.sdk.internal.playback.resolve

import com.garlemex.sdk.internal.playable.ReadableTrackCandidate
import com.garlemex.sdk.player.model.DeezerPlayable
import com.garlemex.sdk.player.model.TrackDeezerPlayable

internal interface TrackResolver<T> {

    fun resolveTrack(
        readableTrackCandidate: ReadableTrackCandidate<T>,
        track: DeezerPlayable
    ): TrackDeezerPlayable
}
