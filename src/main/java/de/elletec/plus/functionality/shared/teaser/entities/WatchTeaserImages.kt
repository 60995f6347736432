/*
 * Bundles portrait and landscape artwork and builds sized image URLs from them.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.imagesize.ImageSizePx

data class WatchTeaserImages(
    val artworkPortrait: WatchImage,
    val artworkLandscape: WatchImage,
) {

    /**
     * Tablets get the landscape artwork and other devices the portrait one; either way the given
     * width and height go unchanged to urlWithSize.
     */
    fun getImageUrl(isTablet: Boolean, imageSizePx: ImageSizePx): String {
        return if (isTablet) {
            artworkLandscape.urlWithSize(imageSizePx.width, imageSizePx.height)
        } else {
            artworkPortrait.urlWithSize(imageSizePx.width, imageSizePx.height)
        }
    }

    fun getPortraitImageUrl(imageSizePx: ImageSizePx): String {
        return artworkPortrait.urlWithSize(imageSizePx.width, imageSizePx.height)
    }
}
