/*
 * Declares continued-podcast widgets at one image size, returned as a star-projected Flow.
 */
package de.elletec.plus.functionality.podcast.abstractions.usecases

import de.elletec.plus.entities.imagesize.ImageSizePx
import kotlinx.coroutines.flow.Flow

fun interface GetWidgetsForContinuedPodcastsUseCase {
    fun getContinuedPodcastWidgets(
        widgetImageSizesPx: ImageSizePx,
    ): Flow<*>
}
