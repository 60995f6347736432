package com.garlemex.sdk.internal.playable

import com.garlemex.sdk.internal.track.RawTrack

/**
 * identifier is the RawTrack key; entity is the wrapped value of type T.
 */
internal interface ReadableTrackCandidate<T> {
    val identifier: RawTrack
    val entity: T
}
