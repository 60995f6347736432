/*
 * Wraps a highlight banner as a TeaserWidget so it can be listed among other teasers, and carries
 * the banner, its element and where tapping it navigates.
 */
package de.elletec.plus.ui.common.banner.highlight.teaser

import android.content.Context
import de.elletec.plus.functionality.banner.entities.HighlightBannerElement
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerContent
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerTrackableTeaserBuilder

data class TeaserWidgetHighlightBannerContent(
    override val id: String,
    val highlightBanner: HighlightBannerContent,
    val highlightBannerElement: HighlightBannerElement,
    val navigationTarget: NavigationTarget,
) : TeaserWidget {
    /**
     * Delegates to HighlightBannerTrackableTeaserBuilder with only the banner and its element, so
     * id and navigationTarget have no effect on the tracked teaser.
     */
    fun toTrackableTeaser(
        context: Context,
        trackingPosition: Int,
    ): TrackableTeaser =
        HighlightBannerTrackableTeaserBuilder.createTrackableTeaser(
            context,
            trackingPosition,
            highlightBanner,
            highlightBannerElement,
        )
}
