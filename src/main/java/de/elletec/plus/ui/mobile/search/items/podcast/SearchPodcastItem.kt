package de.elletec.plus.ui.mobile.search.items.podcast

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListen

/**
 * Search item backed by a listen teaser widget.
 */
interface SearchPodcastItem {
    /**
     * Implementers may override this with a more specific widget subtype.
     */
    val teaserWidget: TeaserWidgetListen
}
