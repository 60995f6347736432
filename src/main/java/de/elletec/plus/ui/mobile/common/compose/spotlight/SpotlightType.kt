package de.elletec.plus.ui.mobile.common.compose.spotlight

import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope

/**
 * A data class which represent the type of a spotlight item.
 * @param title - a title which represents a type of the spotlight.
 * @param metaDataList - a collection which is used for showing metadata labels next to the widget.
 * @param imageUrl - an string which represents an image URL for the cover image of the widget.
 */
data class SpotlightType(
    val title: String,
    val metaDataList: WidgetMetaDataScope.MetaDataList,
    val imageUrl: String,
)
