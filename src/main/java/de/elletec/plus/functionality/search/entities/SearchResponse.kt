/*
 * Result rows with their tracking hash; nextPage stays null unless set.
 */
package de.elletec.plus.functionality.search.entities

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow

data class SearchResponse(
    val searchTeaserRows: List<TeaserRow>,
    val trackingHash: String,
    val nextPage: Int? = null,
)
