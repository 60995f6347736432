/*
 * Wraps a track as a candidate keyed by a RawTrack, which is made once from the track's id at
 * construction.
 */
package com.garlemex.sdk.internal.playable

import com.garlemex.sdk.internal.track.RawTrack
import com.garlemex.sdk.player.model.TrackDeezerPlayable

internal class TrackDeezerPlayableReadableTrackCandidate(val track: TrackDeezerPlayable) :
    ReadableTrackCandidate<TrackDeezerPlayable> {
    override val identifier: RawTrack
        get() = trackIdentifier
    private val trackIdentifier = RawTrack(track.id)
    override val entity: TrackDeezerPlayable
        get() = track

    /**
     * Equality and hashCode use the whole track, not the identifier, so two tracks with the same
     * id but different other fields are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackDeezerPlayableReadableTrackCandidate) return false

        if (track != other.track) return false

        return true
    }

    override fun hashCode(): Int {
        return track.hashCode()
    }

    override fun toString(): String {
        return "TrackDeezerPlayableReadableTrackCandidate(entity=${track})"
    }


}
