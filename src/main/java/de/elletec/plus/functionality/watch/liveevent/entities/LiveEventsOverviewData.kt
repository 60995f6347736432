/*
 * Holds an overview title and its list of teaser rows, both defaulting to empty.
 */
package de.elletec.plus.functionality.watch.liveevent.entities

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow

data class LiveEventsOverviewData(
    val title: String = "",
    val teaserRows: List<TeaserRow> = listOf()
)
