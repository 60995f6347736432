package de.elletec.plus.entities.imagesize

/**
 * Definition of [ImageSizePx] for images depending on the format (like hero banner or logo)
 *
 * @property metaLogo Image size in pixels for format panel meta logo
 * @property heroBanner Image size in pixels for format panel hero banner
 */
data class WatchFormatImageSizesPx(
    val metaLogo: ImageSizePx = ImageSizePx(0, 0),
    val heroBanner: ImageSizePx = ImageSizePx(0, 0)
)
