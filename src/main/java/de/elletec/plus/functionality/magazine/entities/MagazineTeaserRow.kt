/*
 * Describes one magazine teaser row with its id, position, layout, teaser type, optional title and
 * items.
 */
package de.elletec.plus.functionality.magazine.entities

data class MagazineTeaserRow(
    val id: String,
    val index: Int = 0,
    val teaserLayout: MagazineTeaserRowLayout,
    val teaserType: TeaserType,
    val title: String? = null,
    val items: List<TeaserItem>
)
