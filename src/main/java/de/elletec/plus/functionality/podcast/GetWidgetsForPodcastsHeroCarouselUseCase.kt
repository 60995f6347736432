/*
 * Builds the podcast hero carousel content with an access flag for each banner. invoke sends each
 * load event from repo.getWidgets through mapLoadEvent, which on Success pairs every banner with
 * the first access value from the access use case.
 */
package de.elletec.plus.functionality.podcast

import de.elletec.plus.entities.common.Media
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission
import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastsRepository
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerContent
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerDefault
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerWithAccessInfoContent
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetWidgetsForPodcastsHeroCarouselUseCase @Inject constructor(
	private val repo: PodcastsRepository,
	private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
) {
	operator fun invoke(widgetsImageSizePx: ImageSizePx): Flow<LoadEvent<HeroBannerWithAccessInfoContent>> =
		repo.getWidgets(widgetsImageSizePx).map {
			mapLoadEvent(it)
		}

	private suspend fun mapLoadEvent(loadEvent: LoadEvent<HeroBannerContent>): LoadEvent<HeroBannerWithAccessInfoContent> {
		// Error is rebuilt with the same error because the type parameter changes to the
		// access-info content. Loading carries no data, so it is returned as is.
		return when (loadEvent) {
			is LoadEvent.Error -> LoadEvent.Error(loadEvent.error)
			LoadEvent.Loading -> LoadEvent.Loading
			is LoadEvent.Success -> {
				// Items are read as HeroBannerDefault so that their contentType and tier are
				// available. A missing tier is looked up as MediaTier.FREE.
				@Suppress("UNCHECKED_CAST")
				val mapped = (loadEvent.data.items as List<HeroBannerDefault>).map {
					// No emitted value counts as access
					val hasAccess = hasAccessToMediaTierUseCase
						.observeAccess(Media(it.contentType, it.tier ?: MediaTier.FREE))
						.firstOrNull() ?: true

					MediaWithResolvedPermission(it, hasAccess)
				}

				// The original banner id is kept, and the mapped items stay in their original
				// order.
				LoadEvent.Success(
					HeroBannerWithAccessInfoContent(loadEvent.data.id, mapped)
				)
			}
		}
	}
}
