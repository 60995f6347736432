/*
 * Declares saved favorite widgets as TeaserWidgetListenWithMetaInfo, while the repository's
 * getSavedFavoritesPodcasts yields TeaserWidgetPodcast, so the two results differ in type.
 */
package de.elletec.plus.functionality.podcast.abstractions.usecases

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

fun interface GetWidgetsForSavedFavoritesPodcastUseCase {
    fun getSavedFavoritesWidgets(
        widgetsImageSizePx: ImageSizePx,
    ): Flow<LoadEvent<List<TeaserWidgetListenWithMetaInfo>>>
}
