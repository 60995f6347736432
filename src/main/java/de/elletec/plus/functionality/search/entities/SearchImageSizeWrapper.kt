/*
 * Every size defaults to 300×300 px, and both magazine sub-kinds copy magazine; for example,
 * magazine = 200×400 gives both 200×400 unless they are set.
 */
package de.elletec.plus.functionality.search.entities

import de.elletec.plus.entities.imagesize.ImageSizePx

private val defaultImageSize = ImageSizePx(width = 300, height = 300)

/**
 * Image sizes requested per content kind in a search.
 */
data class SearchImageSizeWrapper(
    val podcast: ImageSizePx = defaultImageSize,
    val audiobook: ImageSizePx = defaultImageSize,
    val magazine: ImageSizePx = defaultImageSize,
    val magazineGeneral: ImageSizePx = magazine,
    val magazineArticle: ImageSizePx = magazine,
)
