/*
 * Picks a sized artwork URL from either the portrait or the landscape image.
 */
package de.elletec.plus.entities.liveevents

import de.elletec.plus.entities.imagesize.ImageSizePx

data class LiveEventTeaserImages(
    val artworkPortrait: LiveEventImage,
    val artworkLandscape: LiveEventImage
) {
    /**
     * Tablets get the landscape artwork and other devices get the portrait one, both sized through
     * getUrl.
     */
    fun getArtworkUrl(isTablet: Boolean, imageSizePx: ImageSizePx) =
            if (isTablet) artworkLandscape.getUrl(imageSizePx.width, imageSizePx.height)
            else artworkPortrait.getUrl(imageSizePx.width, imageSizePx.height)

    /**
     * Search always uses the portrait artwork, whatever the device.
     */
    fun getSearchArtworkUrl(imageSizePx: ImageSizePx) =
        artworkPortrait.getUrl(imageSizePx.width, imageSizePx.height)
}
