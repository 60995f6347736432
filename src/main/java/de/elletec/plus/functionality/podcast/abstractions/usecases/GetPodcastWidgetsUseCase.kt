/*
 * Declares paged home rows; unlike PodcastsRepository.getPodcastWidgets it takes no isLoggedIn
 * argument, so callers cannot pass login state here.
 */
package de.elletec.plus.functionality.podcast.abstractions.usecases

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

fun interface GetPodcastWidgetsUseCase {
    fun getPodcastWidgets(
        rowOffset: Int,
        take: Int,
        widgetsImageSizePx: ImageSizePx,
    ): Flow<LoadEvent<List<TeaserRow>>>
}
