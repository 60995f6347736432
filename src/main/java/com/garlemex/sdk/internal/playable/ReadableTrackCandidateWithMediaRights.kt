package com.garlemex.sdk.internal.playable

import com.garlemex.sdk.internal.data.rights.MediaRights2

/**
 * Pairs any candidate with its rights; rights may be null.
 */
internal data class ReadableTrackCandidateWithMediaRights<T>(
    val readableTrackCandidate: ReadableTrackCandidate<*>,
    val rights: MediaRights2?
)
