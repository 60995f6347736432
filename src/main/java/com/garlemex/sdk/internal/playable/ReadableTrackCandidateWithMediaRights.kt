/*
 * Pairs a track candidate with its media rights, which may be null.
 */
package com.garlemex.sdk.internal.playable

import com.garlemex.sdk.internal.domain.media.MediaRights2

internal data class ReadableTrackCandidateWithMediaRights<T>(
    val candidate: ReadableTrackCandidate<T>,
    val rights: MediaRights2?
)
