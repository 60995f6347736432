/*
 * Turns the repository's stream of continued-podcast load events into teaser widgets that carry an
 * access flag. Each event from getContinuedPodcasts goes through mapSuspending, which applies
 * addAccessToMedia to the teaser list. That extension asks the access use case about each teaser
 * and wraps the teaser together with the answer.
 */
package de.elletec.plus.functionality.podcast

import de.elletec.plus.entities.common.Media
import de.elletec.plus.entities.common.mapSuspending
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastsRepository
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetWidgetsForContinuedPodcastsUseCase
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListen
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetWidgetsForContinuedPodcastsUseCaseImpl @Inject constructor(
	private val podcastsRepository: PodcastsRepository,
	private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
) : GetWidgetsForContinuedPodcastsUseCase {

	/**
	 * The access lookups run inside map, so an event reaches the collector only after the lookups
	 * for all of its teasers have finished.
	 */
	override fun getContinuedPodcastWidgets(widgetImageSizesPx: ImageSizePx): Flow<LoadEvent<List<TeaserWidgetListenWithMetaInfo>>> =
		podcastsRepository.getContinuedPodcasts(widgetImageSizesPx)
			.map { event ->
				event.mapSuspending { list ->
					list.addAccessToMedia()
				}
			}

	/**
	 * Only the first value from observeAccess is taken for each teaser, so later access changes
	 * show up only when the repository emits again.
	 */
	private suspend fun List<TeaserWidgetListen>.addAccessToMedia(): List<TeaserWidgetListenWithMetaInfo> {
		return filterIsInstance<TeaserWidgetListen>().map { teaser ->

			// No emitted value counts as access
			val hasAccess = hasAccessToMediaTierUseCase.observeAccess(
				Media(teaser.contentType, teaser.mediaTier)
			).firstOrNull() ?: true

			// hasFreeEpisodes is fixed to false for every continued teaser; only hasAccessToMedia
			// varies.
			TeaserWidgetListenWithMetaInfo(
				teaserWidgetListen = teaser,
				hasFreeEpisodes = false,
				hasAccessToMedia = hasAccess,
			)
		}
	}
}
