/*
 * Immutable value describing a paged overview request; as a data class it compares by all fields,
 * and lastPageNumber stays null unless given.
 */
package de.elletec.plus.functionality.watch.watchvod.discover.overview

import de.elletec.plus.functionality.watch.watchvod.entities.overview.Genre
import de.elletec.plus.functionality.watch.watchvod.entities.overview.OverviewWatchElementType

data class OverviewPageQuery(
    val overviewWatchElementType: OverviewWatchElementType,
    val overviewWatchGenres: List<Genre>,
    val numberOfTeasersPerPage: Int,
    val prefetchDistance: Int,
    val lastPageNumber: Int? = null,
)
