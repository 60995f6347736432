/*
 * Stores an image source with its alt text and builds sized URLs by appending a width and an
 * optional height as query parameters.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.imagesize.ImageSizePx

data class WatchImage(val imageSource: String, val altText: String) {
    fun urlWithWidth(width: Int): String {
        // A width of 300 gives source?width=300, while an empty source or a width of zero or less
        // returns the source unchanged.
        return if (imageSource.isNotEmpty() && width > 0) {
            "$imageSource?width=$width"
        } else {
            imageSource
        }
    }

    fun urlWithSize(width: Int, height: Int): String {
        return if (imageSource.isNotEmpty() && width > 0) {
            // Height is added only when the width is positive, so a width of 300 and a height of
            // 200 give source?width=300&height=200.
            val heightStr = if (height > 0) "&height=$height" else ""
            "$imageSource?width=$width$heightStr"
        } else {
            imageSource
        }
    }

    fun urlForImageSize(imageSizePx: ImageSizePx): String =
            urlWithSize(imageSizePx.width, imageSizePx.height)
}
