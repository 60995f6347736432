/*
 * Combines the hero banner teasers and their row id with the information for the remaining teaser
 * rows.
 */
package de.elletec.plus.functionality.shared.teaser.entities

data class WatchDiscoveryPage(
        val heroBannerRowId: String,
        val heroBanners: List<TeaserWidget>,
        val teaserRowsInfo: TeaserRowInfo
)
