/*
 * Picks an image format bucket from the larger of an image's width and height, testing it against
 * four ascending pixel thresholds in turn. A zero size still resolves, to THUMBNAIL, but an error
 * is logged first.
 */
package de.elletec.plus.functionality.shared.podcast.image.size.resolver

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.shared.podcast.image.size.resolver.entities.ImageFormat
import de.elletec.plus.functionality.utils.core.logger.Logger
import javax.inject.Inject

class PodcastImageSizeResolverImpl @Inject constructor(
    private val logger: Logger
) : PodcastImageSizeResolver {
    companion object {
        private const val THUMBNAIL_THRESHOLD_IN_PX = 156
        private const val SMALL_THRESHOLD_IN_PX = 500
        private const val MEDIUM_THRESHOLD_IN_PX = 750
        private const val LARGE_THRESHOLD_IN_PX = 1000
    }
    /**
     * Uses the longer side, so a 100x600 image counts as 600.
     */
    private fun ImageSizePx.maxDimension() = maxOf(width, height)
    override fun resolveFormat(size: ImageSizePx): ImageFormat {
        val maxDimension = size.maxDimension()
        if (maxDimension == 0) {
            logger.e(msg = "You are requesting thumbnails since image size is 0! Looks like a bug!")
        }
        // The first matching threshold wins and bounds are inclusive: 500 gives SMALL, 501 gives
        // MEDIUM, and anything above 1000 gives XLARGE.
        return when {
            maxDimension <= THUMBNAIL_THRESHOLD_IN_PX -> ImageFormat.THUMBNAIL
            maxDimension <= SMALL_THRESHOLD_IN_PX -> ImageFormat.SMALL
            maxDimension <= MEDIUM_THRESHOLD_IN_PX -> ImageFormat.MEDIUM
            maxDimension <= LARGE_THRESHOLD_IN_PX -> ImageFormat.LARGE
            else -> ImageFormat.XLARGE
        }
    }
}
