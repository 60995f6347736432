/*
 * Show-more music teaser that carries only a link and no tracking data.
 */
package de.elletec.plus.functionality.shared.teaser.entities

data class TeaserWidgetMusicShowMore(override val universalLink: String) : TeaserWidgetMusicSpecial(
    universalLink = universalLink,
    trackingData = null,
)
