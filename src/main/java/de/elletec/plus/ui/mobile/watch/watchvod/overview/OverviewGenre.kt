/*
 * Represents a genre selection for the overview: either one wrapped Genre, or Default, which
 * toGenre maps to null.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

sealed class OverviewGenre {
    data class Genre(
        val genre: de.elletec.plus.functionality.watch.watchvod.entities.overview.Genre,
    ) : OverviewGenre()

    data object Default : OverviewGenre()
}
