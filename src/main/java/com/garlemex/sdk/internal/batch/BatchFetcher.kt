package com.garlemex.sdk.internal.batch

import com.garlemex.sdk.internal.playable.ReadableTrackCandidate
import java.util.concurrent.FutureTask

/**
 * Load the media rights for a list of track candidates.
 */
internal interface BatchFetcher {

    /**
     * Returns the combined load task after applying transform to it.
     */
    fun loadAll(
        candidates: List<ReadableTrackCandidate<*>>,
        transform: (FutureTask<*>) -> FutureTask<*>
    ): FutureTask<*>

}
