/*
 * Counts tracks and covers in a list of downloadable entries after removing duplicates by cache
 * key, and exposes the track count and a weighted score.
 */
package com.garlemex.sdk.internal.c.query

import com.garlemex.sdk.internal.cache2.DownloadableEntry

class TrackCoverCounter(private val items: List<DownloadableEntry>) {
    private val counts: Map<String, Int> = countByType()

    init {
        counts.getValue("cover")
        counts.getValue("track")
    }

    val trackCount: Int
        get() = counts.getValue("track")

    // A track weighs ten times as much as a cover.
    val score: Int
        get() = counts.getValue("track") * 10 + counts.getValue("cover")

    private fun countByType(): Map<String, Int> {
        // withDefault makes getValue return 0 for a type never seen, so trackCount and score still
        // work when there are no tracks or covers.
        val counts: MutableMap<String, Int> = HashMap<String, Int>().withDefault { 0 }
        val unique: List<DownloadableEntry> = distinctItems()

        for (item in unique) {
            val type = item.type
            if (type.isNullOrEmpty()) continue
            when (type) {
                "track", "cover" -> {
                    counts[type] = if (!counts.containsKey(type)) {
                        1
                    } else {
                        counts[type]!! + 1
                    }
                }

                else -> {}
            }
        }

        unique.size
        items.size

        return counts
    }

    private fun distinctItems(): List<DownloadableEntry> {
        // Keeps the first entry for each cache key. A null key is stored too, so only the first
        // null-keyed entry survives. Example: track k1, track k1 and cover k2 give trackCount 1
        // and score 11.
        val seen: MutableSet<String?> = HashSet()
        val unique: MutableList<DownloadableEntry> = ArrayList()
        for (item in items) {
            if (seen.add(item.cacheKey())) {
                unique.add(item)
            }
        }
        return unique
    }
}
