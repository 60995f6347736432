/*
 * Keeps only the candidates whose media rights pass the supplied predicate and returns the bare
 * candidates in their original order. Null rights are handed to the predicate unchanged, so the
 * predicate decides whether they pass.
 */
package com.garlemex.sdk.internal.batch

import com.garlemex.sdk.internal.domain.media.MediaRights2 as MediaRights
import com.garlemex.sdk.internal.playable.ReadableTrackCandidate
import com.garlemex.sdk.internal.playable.ReadableTrackCandidateWithMediaRights

/**
 * Filter using a predicate on [MediaRights] to select what to load.
 **/
internal class PredicateListFilter(private val predicate: (MediaRights?) -> Boolean) : ListFilter {

    override fun filter(candidates: List<ReadableTrackCandidateWithMediaRights<*>>): List<ReadableTrackCandidate<*>> {
        return candidates.asSequence().filter { predicate(it.rights) }.map { it.candidate }.toList()
    }
}
