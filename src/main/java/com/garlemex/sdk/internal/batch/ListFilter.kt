package com.garlemex.sdk.internal.batch

import com.garlemex.sdk.internal.playable.ReadableTrackCandidate
import com.garlemex.sdk.internal.playable.ReadableTrackCandidateWithMediaRights

/**
 * Extract readable songs from the list of [MediaRights]
 */
internal interface ListFilter {

    /**
     * Filter to obtain a list of tracks that allow playing.
     */
    fun filter(candidates: List<ReadableTrackCandidateWithMediaRights<*>>): List<ReadableTrackCandidate<*>>
}
