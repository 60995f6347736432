/*
 * Exposes a MutableGroup's track list read-only; it is the same list object, not a copy.
 */
package com.garlemex.core.coredata.models.batch

data class Group<T>(
        private val mutableGroup: MutableGroup<T>
) {
    val tracks: List<T> = mutableGroup.tracks

    companion object
}
