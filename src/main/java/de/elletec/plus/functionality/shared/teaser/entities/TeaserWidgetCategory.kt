/*
 * Widget for one search category; its id defaults to an empty string.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.SearchCategory

data class TeaserWidgetCategory(
    override val id: String = "",
    val type: SearchCategory
) : TeaserWidget
