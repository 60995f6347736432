/*
 * Describes one row of teasers: headline, widgets, kind (default DEFAULT), position (default 0)
 * and optional id.
 */
package de.elletec.plus.functionality.shared.teaser.entities

data class TeaserRow(
    val headline: String,
    val widgets: List<TeaserWidget>,
    val type: TeaserRowType = TeaserRowType.DEFAULT,
    val position: Int = 0,
    val id: String? = null
)
