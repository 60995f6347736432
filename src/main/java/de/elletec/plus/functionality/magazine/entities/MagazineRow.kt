/*
 * A magazine row is either a teaser row of items or a highlight banner.
 */
package de.elletec.plus.functionality.magazine.entities

sealed class MagazineRow {

    /**
     * Teaser row with a layout, a teaser type, an optional title and its items; index defaults to
     * 0.
     */
    data class Teaser(
        val index: Int = 0,
        val id: String,
        val layout: MagazineTeaserRowLayout,
        val type: TeaserType,
        val title: String? = null,
        val items: List<TeaserItem>,
    ) : MagazineRow()

    /**
     * The banner type is fully qualified because inside this nested class the bare name
     * HighlightBanner would refer to the class itself.
     */
    data class HighlightBanner(
        val highlightBanner: de.elletec.plus.functionality.banner.entities.HighlightBanner,
    ) : MagazineRow()
}
