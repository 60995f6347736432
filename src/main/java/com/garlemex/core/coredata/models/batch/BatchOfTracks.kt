/*
 * Pairs a mutable batch with an optional tuner, wrapping each group as a Group.
 */
package com.garlemex.core.coredata.models.batch

data class BatchOfTracks<T>(
        val batch: MutableBatchOfTracks<T>,
        var tuner: Tuner?
) {
    val groups: List<Group<T>> = batch.groups.map(::Group).apply {
        batch.flattenTracks()
    }
}
