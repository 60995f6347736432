package de.elletec.plus.functionality.audiobooks.entities

import de.elletec.plus.entities.imagesize.ImageSizePx

/**
 * The image sizes requested for each place an audiobook cover is shown.
 */
data class AudiobookImageSizes(
    val heroTeaser: ImageSizePx,
    val teaser: ImageSizePx,
    val detail: ImageSizePx,
    val fullscreenPlayer: ImageSizePx,
)
