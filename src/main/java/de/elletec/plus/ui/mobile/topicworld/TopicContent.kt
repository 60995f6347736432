/*
 * Holds a topic page's header fields and its items, each a teaser row or a highlight banner that
 * derives a string key from its own data.
 */
package de.elletec.plus.ui.mobile.topicworld

import de.elletec.plus.functionality.banner.entities.HighlightBannerElement
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerContent
import de.elletec.plus.ui.mobile.common.compose.teaser.MPTeaserRow
import de.elletec.plus.ui.mobile.common.teaser.TeaserData

data class TopicContent(
    val id: String,
    val title: String,
    val description: String,
    val imageLandscape: String,
    val imageLandscapeWide: String,
    val imageLogo: String?,
    val items: List<Item>,
) {
    /**
     * Sealed, so a `when` over `Item` is exhaustive with these two subtypes.
     */
    sealed class Item {

        abstract val key: String

        data class TeaserRow(
            val teaser: MPTeaserRow,
        ) : Item() {

            // Headline, position and the hash of the widget ids combined
            override val key: String = teaser.headline + teaser.position + teaser.widgets.map { it.id }.hashCode()
        }

        data class HighlightBanner(
            val highlightBannerContent: HighlightBannerContent,
            val highlightBannerElement: HighlightBannerElement,
            val navigationTarget: NavigationTarget,
            val trackingPosition: Int,
        ) : Item() {

            /**
             * Taken only from the banner content id, so two banners with equal ids get equal keys.
             */
            override val key: String = highlightBannerContent.id
        }
    }
}
