/*
 * Pairs a teaser row with the kind of favorites content it shows.
 */
package de.elletec.plus.ui.mobile.favorites.watch.library

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow

data class WatchFavoritesTeaserRow(
    val teaserRow: TeaserRow,
    val type: Type,
) {
    enum class Type {
        MOVIE, SERIES, SHOW, DOWNLOAD
    }
}
