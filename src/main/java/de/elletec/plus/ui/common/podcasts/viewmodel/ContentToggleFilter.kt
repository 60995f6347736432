/*
 * Acts as a suspend predicate over teaser rows. It returns false only when a row's type is
 * switched off in the toggle it was built with.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.ui.common.podcasts.model.PodcastContentToggle

/**
 * Filters all [TeaserRow] according to the [PodcastContentToggle].
 */
private class ContentToggleFilter(private val toggle: PodcastContentToggle) : suspend (TeaserRow) -> Boolean {

    override suspend fun invoke(row: TeaserRow): Boolean {
        if (row.teaserRowType == TeaserRowType.CONTINUE_LISTENING && !toggle.continueListening) return false
        // Only these two types are checked; rows of any other type pass whatever their toggle
        // flags say.
        if (row.teaserRowType == TeaserRowType.SAVED_FAVORITE && !toggle.savedFavorites) return false
        return true
    }
}
