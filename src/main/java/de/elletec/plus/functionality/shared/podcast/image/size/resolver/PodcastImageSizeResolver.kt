/*
 * Contract for mapping an image's pixel size to one of the ImageFormat buckets.
 */
package de.elletec.plus.functionality.shared.podcast.image.size.resolver

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.shared.podcast.image.size.resolver.entities.ImageFormat

interface PodcastImageSizeResolver {
    fun resolveFormat(size: ImageSizePx): ImageFormat
}
