package de.elletec.plus.functionality.watch.watchvod.entities.overview

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow

/**
 * A movies, series or shows overview page: its teaser rows and the genres it can be filtered by.
 */
data class Overview(
    val teaserRows: List<TeaserRow>,
    val genres: List<Genre>,
)
