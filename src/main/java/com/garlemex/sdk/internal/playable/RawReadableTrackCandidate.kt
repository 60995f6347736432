/*
 * Candidate whose entity is itself the RawTrack, so identifier and entity return the same object.
 */
package com.garlemex.sdk.internal.playable

import com.garlemex.sdk.internal.track.RawTrack

internal data class RawReadableTrackCandidate(
    override val entity: RawTrack
) : ReadableTrackCandidate<RawTrack> {
    override val identifier: RawTrack
        get() = entity


}
