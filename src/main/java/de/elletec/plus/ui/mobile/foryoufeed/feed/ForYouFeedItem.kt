/*
 * Models the feed's two row kinds: a single stateless header, and an entry row with its access
 * flag and tracking position.
 */
package de.elletec.plus.ui.mobile.foryoufeed.feed

import de.elletec.plus.functionality.core.foryoufeed.entities.ForYouFeedEntry

sealed class ForYouFeedItem {
    object ForYourFeedHeaderItem : ForYouFeedItem()

    data class ForYouFeedEntryItem(
        val forYouFeedEntry: ForYouFeedEntry,
        val hasAccessToMediaTier: Boolean,
        val trackingPosition: Int
    ) : ForYouFeedItem()
}
