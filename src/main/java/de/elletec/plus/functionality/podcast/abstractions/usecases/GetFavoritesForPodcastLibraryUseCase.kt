package de.elletec.plus.functionality.podcast.abstractions.usecases

import de.elletec.plus.entities.imagesize.ImageSizePx
import kotlinx.coroutines.flow.Flow

/**
 * This is a plain interface, so unlike the episode counterpart it cannot be built from a lambda.
 */
interface GetFavoritesForPodcastLibraryUseCase {
    fun getFavoritePodcasts(widgetsImageSizePx: ImageSizePx): Flow<*>
}
