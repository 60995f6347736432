package de.elletec.plus.functionality.watch.watchvod.entities.overview

/**
 * One page request of the watch overview: which kind of elements, the page window and the genre filter.
 */
data class OverviewWatchInfo(
    val elementType: OverviewWatchElementType,
    val offset: Int,
    val limit: Int,
    val genres: List<Genre>,
)
