/*
 * Holds a reassignable list of track groups and merges their tracks into one list in group order.
 */
package com.garlemex.core.coredata.models.batch

data class MutableBatchOfTracks<T>(private val tracks: List<T>? = null) {
    var groups: List<MutableGroup<T>> = emptyList()

    fun flattenTracks(): List<T> {
        // Builds a fresh list on each call; with no groups the result is empty.
        return groups.fold(mutableListOf()) { trackList: MutableList<T>, group: MutableGroup<T> ->
            trackList.apply { this.addAll(group.tracks) }
        }
    }
}
