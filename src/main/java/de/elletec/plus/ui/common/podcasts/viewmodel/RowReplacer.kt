package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType

/**
 * Sets [items] on all the rows that match [type], unless [items] is empty.
 */
private class RowReplacer(
    private val type: TeaserRowType,
    private val items: List<*>
) : suspend (TeaserRow) -> TeaserRow {

    override suspend fun invoke(row: TeaserRow): TeaserRow {
        // An empty list leaves the row untouched, so an empty result never clears the row's
        // existing items.
        return if (row.teaserRowType == type && items.isNotEmpty()) {
            row.copy(items = items)
        } else {
            row
        }
    }
}
