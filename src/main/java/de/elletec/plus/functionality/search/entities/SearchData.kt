package de.elletec.plus.functionality.search.entities

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow

/**
 * Search results ready for display, with the query they answer.
 */
data class SearchData(
    val query: SearchQuery,
    val teaserRows: List<TeaserRow>,
    val nextPage: Int?,
)
