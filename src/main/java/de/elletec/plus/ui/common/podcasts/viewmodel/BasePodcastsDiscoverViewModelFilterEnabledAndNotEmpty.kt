/*
 * Decides whether a teaser row should be shown: continue-listening and saved-favorite rows depend
 * on their toggle and a separately supplied teaser list, other rows on their own widgets.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.ui.common.podcasts.model.PodcastContentToggle

internal fun isRowEnabledAndNotEmpty(
    row: TeaserRow,
    toggle: PodcastContentToggle,
    continueListeningTeasers: List<TeaserWidget.ContentItemTeaser>,
    savedFavoriteTeasers: List<TeaserWidget.ContentItemTeaser>,
): Boolean = when (row.type) {
    // The row's own widgets are not checked here, so a row toggled on with an empty
    // continueListeningTeasers list still yields false.
    TeaserRowType.CONTINUE_LISTENING -> toggle.isContinueListeningRowToggleEnabled &&
            continueListeningTeasers.isNotEmpty()

    TeaserRowType.SAVED_FAVORITE -> toggle.isSavedFavoritesRowToggleEnabled &&
            savedFavoriteTeasers.isNotEmpty()

    else -> row.widgets.isNotEmpty()
}
