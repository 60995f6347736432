package de.elletec.plus.ui.mobile.common.compose.carousel

import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope

/**
 * CarouselType is a data object that outlines the content for a slide in the carousel.
 */
data class CarouselType(
    val headline: String,
    val title: String,
    val label: String?,
    val metaDataList: WidgetMetaDataScope.MetaDataList,
    val imageUrl: String,
    val hasAccessToMedia: Boolean
)
