package com.garlemex.sdk.internal.playable

import com.garlemex.sdk.internal.track.RawTrack2

internal data class RawReadableTrackCandidate(
    override val entity: RawTrack2
) : ReadableTrackCandidate<RawTrack2> {
    /**
     * A raw track is its own identifier, so both properties return entity.
     */
    override val identifier: RawTrack2
        get() = entity


}
