/*
 * Row content whose items are hero banners, tagged with its own id.
 */
package de.elletec.plus.functionality.shared.teaser.entities

data class HeroBannerContent(
    val id: String,
    override val items: List<HeroBanner>
) : RowContent<HeroBanner>
