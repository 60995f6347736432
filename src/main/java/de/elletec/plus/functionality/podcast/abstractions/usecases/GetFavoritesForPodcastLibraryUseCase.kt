/*
 * Declares the library's favorite podcasts as TeaserWidgetListenWithMetaInfo items, with a
 * non-null list, unlike PodcastsRepository.getFavoritePodcasts.
 */
package de.elletec.plus.functionality.podcast.abstractions.usecases

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface GetFavoritesForPodcastLibraryUseCase {
    fun getFavoritePodcasts(widgetsImageSizePx: ImageSizePx): Flow<LoadEvent<List<TeaserWidgetListenWithMetaInfo>>>
}
