package de.elletec.plus.entities.liveevents

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.utils.watch.image.ImageUtils

/**
 * Builds url with given image size without any other input.
 *
 * @param width The x value of the size px
 * @param height The y value of the size px
 */
fun LiveEventImage.getUrl(width: Int, height: Int) =
    ImageUtils.buildSizedUrlIfWide(sourceUrl, width, height)

/**
 * Builds url with given image size without any other input.
 *
 * @param imageSizePx The image size in px of the resulting url
 */
fun LiveEventImage.getUrl(imageSizePx: ImageSizePx) =
    getUrl(imageSizePx.width, imageSizePx.height)
