/*
 * Maps the repository's saved favourite podcasts into load events whose success data carries an
 * access flag and a podcast flag for each widget. Error and Loading events pass through unchanged.
 * Only Success data goes through addAccessToMedia, which suspends inside the flow's map.
 */
package de.elletec.plus.functionality.podcast

import de.elletec.plus.entities.common.Media
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastsRepository
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetWidgetsForSavedFavoritesPodcastUseCase
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListen
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetWidgetsForSavedFavoritesPodcastUseCaseImpl @Inject constructor(
    private val repo: PodcastsRepository,
    private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
) : GetWidgetsForSavedFavoritesPodcastUseCase {
    override fun getSavedFavoritesWidgets(
        widgetsImageSizePx: ImageSizePx
    ) = repo.getSavedFavoritesPodcasts(widgetsImageSizePx).map { event ->
        when (event) {
            is LoadEvent.Error -> event
            LoadEvent.Loading -> LoadEvent.Loading
            is LoadEvent.Success -> {
                LoadEvent.Success(
                    addAccessToMedia(
                        widgets = event.data,
                    )
                )
            }
        }
    }

    /**
     * Widgets are checked one after another by taking the first value of each access flow, so the
     * list is only returned once every check has emitted or completed.
     */
    private suspend fun addAccessToMedia(widgets: List<TeaserWidgetListen>): List<TeaserWidgetListenWithMetaInfo> = widgets.map { widget ->
        val media = Media(contentType = widget.contentType, mediaTier = widget.mediaTier)
        // If the access flow completes without emitting, firstOrNull gives null and the widget
        // counts as accessible. For example, an empty flow yields hasAccessToMedia = true.
        val hasFree = hasAccessToMediaTierUseCase.observeAccess(media).firstOrNull() ?: true
        val hasAccess = when {
            hasFree -> true
            else -> false
        }
        val isPodcast = PodcastUtils.isPodcastWidget(widget)
        TeaserWidgetListenWithMetaInfo(widget, isPodcast, hasAccessToMedia = hasAccess)
    }

}
