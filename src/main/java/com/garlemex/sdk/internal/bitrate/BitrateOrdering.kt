/*
 * Orders authorized bitrate ids by the value BitrateTable.bitrates holds at each id's index, and
 * returns the ids ranked above the default id.
 */
package com.garlemex.sdk.internal.bitrate

import com.garlemex.sdk.internal.common.audio.BitrateTable

internal object BitrateOrdering {
    fun orderedBitrates(defaultBitrate: Int, authorizedBitrates: List<Int>): IntArray {
        val bitrateIndexMap: Map<Int, Int> = BitrateTable.bitrates.withIndex()
            .associate { (index, value) -> index to value}
        var sortedBitrates: List<Int>
        val defaultBitrateToUse: Int

        // When 0 is among several ids, every 0 is dropped and the lowest-ranked id left replaces
        // the given default.
        if (authorizedBitrates.contains(0) && authorizedBitrates.size > 1) {
            sortedBitrates = authorizedBitrates.filter { it != 0 }
            defaultBitrateToUse = sortedBitrates.sortedBy {bitrateIndexMap[it]}[0]
        } else {
            sortedBitrates = authorizedBitrates
            defaultBitrateToUse = defaultBitrate
        }

        val highBitrates = sortedBitrates
            .filter {it != -1}
            .plus(defaultBitrateToUse)
            .sortedBy {bitrateIndexMap[it]}

        val index = highBitrates.indexOf(defaultBitrateToUse)
        // If nothing ranks above the default, this falls back to the id just below it, then to the
        // default itself; with ranks 5 < 9 < 12, ids [5, 9] and default 12 give [9].
        val bitratesToUse = highBitrates.subList(index + 1, highBitrates.size).ifEmpty {
            listOf(highBitrates.getOrElse(index - 1) { defaultBitrateToUse })
        }
        return bitratesToUse.toIntArray()
    }
}
