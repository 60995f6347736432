/*
 * Groups pixel sizes for two image slots, each defaulting to 0 by 0.
 */
package de.elletec.plus.entities.liveevents

import de.elletec.plus.entities.imagesize.ImageSizePx

data class LiveEventImageSizesPx(
    val metaLogo: ImageSizePx = ImageSizePx(0, 0),
    val heroBanner: ImageSizePx = ImageSizePx(0, 0)
)
