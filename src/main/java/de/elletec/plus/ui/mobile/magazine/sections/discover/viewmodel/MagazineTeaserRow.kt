package de.elletec.plus.ui.mobile.magazine.sections.discover.viewmodel

import de.elletec.plus.functionality.banner.entities.HighlightBannerElement
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.magazine.entities.MagazineRow
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerContent

/**
 * # Sealed Class MagazineTeaserRow
 *
 * Helper subclass to easier handle different types of data displayed within the Discover tab - an [MagazineRow.Teaser] or a highlight banner
 *
 */
sealed class MagazineTeaserRow {

    /**
     * # Data class MagazineTeaserRow.Teaser
     *
     * Teasers to be displayed
     *
     * @param index Orientation to know how this teaser was passed by the backend
     * @param teaser The actual entity to display
     */
    data class Teaser(
        val index: Int,
        val teaser: MagazineRow.Teaser,
    ) : MagazineTeaserRow()

    /**
     * # Data class MagazineTeaserRow.HighlightBanner
     *
     * Highlight banners to be displayed
     *
     * @param highlightBannerContent Content wrapper storing all required information to build a highlight banner
     * @param highlightBannerElement The actual entity retrieved from backend
     * @param navigationTarget Information for navigation, if applicable
     * @param trackingPosition Absolute position used for tracking
     */
    data class HighlightBanner(
        val highlightBannerContent: HighlightBannerContent,
        val highlightBannerElement: HighlightBannerElement,
        val navigationTarget: NavigationTarget,
        val trackingPosition: Int,
    ) : MagazineTeaserRow()
}
