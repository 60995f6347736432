/*
 * Turns the repository's stream of saved favorite podcasts into teaser entries that carry access
 * meta info. Loading and Error events are passed on as they are. Each Success list is rebuilt by
 * addAccessToMedia. That function keeps only listen widgets and, for each one, suspends on the
 * first value of the media-tier access flow before wrapping it.
 */
package de.elletec.plus.functionality.podcast

import de.elletec.plus.entities.common.Media
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastsRepository
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetFavoritesForPodcastLibraryUseCase
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListen
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import javax.inject.Inject

internal class GetFavoritesForPodcastLibraryUseCaseImpl @Inject constructor(
    private val repo: PodcastsRepository,
    private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase
) : GetFavoritesForPodcastLibraryUseCase {
    override fun getFavoritePodcasts(
        widgetsImageSizePx: ImageSizePx
    ): Flow<LoadEvent<List<TeaserWidgetListenWithMetaInfo>>> =
        repo.getSavedFavoritesPodcasts(
            widgetsImageSizePx = widgetsImageSizePx
        ).map { loadEvent ->
            when (loadEvent) {
                // Only Success runs the access lookup. Each success emission therefore waits for
                // one access query per listen widget, done one after another, before it is
                // emitted.
                LoadEvent.Loading -> LoadEvent.Loading
                is LoadEvent.Error -> loadEvent as LoadEvent.Error
                is LoadEvent.Success -> {
                    LoadEvent.Success(addAccessToMedia(loadEvent.data))
                }
            }
        }

    private suspend fun addAccessToMedia(
        widgetListen: List<TeaserWidget>
    ): List<TeaserWidgetListenWithMetaInfo> =
        buildList {
            widgetListen.forEach {
                // Widgets that are not TeaserWidgetListen are dropped, so the result can be
                // shorter than the input list. An empty input gives an empty list.
                if (it is TeaserWidgetListen) {
                    // A missing access value is treated as accessible
                    val hasFreeEpisode =
                        hasAccessToMediaTierUseCase.observeAccess(
                            media = Media(
                                contentType = it.contentType,
                                mediaTier = it.mediaTier
                            )
                        ).first() ?: true

                    val isPodcastCategory = PodcastUtils.isPodcastWidget(it)
                    // hasAccessToMedia takes the tier access value, while hasFreeEpisodes takes
                    // the PodcastUtils.isPodcastWidget result for the same widget.
                    add(
                        TeaserWidgetListenWithMetaInfo(
                            teaserWidgetListen = it,
                            hasAccessToMedia = hasFreeEpisode,
                            hasFreeEpisodes = isPodcastCategory
                        )
                    )
                }
            }
        }
}
