package de.elletec.plus.ui.mobile.common.compose.teaser

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.ui.mobile.common.teaser.TeaserData

/**
 * Representation of a TeaserRow that is used in MP Row Composables as data holder
 *
 * @property headline headline of the row
 * @property widgets list of widgets that will be displayed
 * @property position position inside the teaser container
 * @property id id of the row
 */
data class MPTeaserRow(
    val headline: String,
    val widgets: List<TeaserData>,
    val type: TeaserRowType = TeaserRowType.DEFAULT,
    val position: Int = 0,
    val id: String? = null
)
