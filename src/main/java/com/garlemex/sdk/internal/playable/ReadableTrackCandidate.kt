package com.garlemex.sdk.internal.playable

import com.garlemex.sdk.internal.track.RawTrack2

/**
 * identifier is the RawTrack2 key; entity is the wrapped value of type T.
 */
internal interface ReadableTrackCandidate<T> {
    val identifier: RawTrack2
    val entity: T
}
