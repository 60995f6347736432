package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow

/**
 * Keeps only the [TeaserRow]s that the view model decides to display.
 */
private class EmptyRowsFilter(
    private val model: PodcastsDiscoverViewModel
) : suspend (TeaserRow) -> Boolean {

    /**
     * Returning false drops the row. The decision rests entirely with the view model.
     */
    override suspend fun invoke(row: TeaserRow): Boolean = model.shouldDisplayRowFor(row)
}
