/*
 * Pairs a teaser widget id with the highlight banner it shows.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.functionality.banner.entities.HighlightBanner

data class TeaserWidgetHighlightBanner(
    override val id: String,
    val highlightBanner: HighlightBanner,
) : TeaserWidget
