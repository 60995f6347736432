/*
 * A singleton repository that forwards live-event requests to a GraphQL data source and, for event
 * details, rewrites the image URLs of loaded content to the requested pixel sizes. getDetails
 * passes every emission of the data source flow through withImageSizes. That function changes only
 * Success events whose data is LiveEventDetailsData or LiveEventDetailsVoDData; every other event
 * or content type passes through as it is. The injected data source is the only state the
 * repository holds.
 */
package de.elletec.plus.functionality.watch.liveevent.data.details

import javax.inject.Inject
import de.elletec.plus.entities.liveevents.LiveEventImageSizesPx
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatch
import de.elletec.plus.functionality.watch.liveevent.abstraction.details.LiveEventDetailsDataState
import de.elletec.plus.functionality.watch.liveevent.abstraction.details.LiveEventDetailsRepository
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.LiveEventDetailsGraphQlDataSource
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventDetailsContent
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventDetailsData
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventDetailsVoDData
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.watch.image.ImageUtils
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * One instance is shared through injection; it keeps no per-call state, so callers with different
 * image sizes do not affect each other.
 */
@Singleton
class LiveEventDetailsRepositoryImpl @Inject constructor(
    private val dataSource: LiveEventDetailsGraphQlDataSource,
) : LiveEventDetailsRepository {

    /**
     * Unlike getDetails, this returns the data source flow unchanged,
     * so its image URLs are never resized here.
     */
    override fun getLiveEventRecommendations(eventId: String): Flow<LoadEvent<List<TeaserWidgetWatch>?>> {
        return dataSource.getLiveEventRecommendations(eventId)
    }

    /**
     * filterUniqueTeaserWidgets is not read here; it goes straight to the data source query.
     */
    override fun getDetails(
        eventId: String,
        liveEventImageSizesPx: LiveEventImageSizesPx,
        filterUniqueTeaserWidgets: Boolean,
    ): Flow<LiveEventDetailsDataState> {
        // map runs once for each emission, so later reloads or updates from the data source are
        // resized too, not just the first result.
        return dataSource
            .getLiveEventDetailsWithRecommendations(eventId, filterUniqueTeaserWidgets)
            .map { event -> event.withImageSizes(liveEventImageSizesPx) }
    }

    // Replaces the image URLs of loaded content with URLs sized for the given image sizes.
    private fun LiveEventDetailsDataState.withImageSizes(
        imageSizes: LiveEventImageSizesPx,
    ): LiveEventDetailsDataState {
        // Any event that is not LoadEvent.Success is returned unchanged, so only loaded data is
        // resized.
        return when (this) {
            is LoadEvent.Success -> {
                // Both content types take the same sizing but need their own branch, because each
                // copy call belongs to its own data class. The meta logo is sized with width 0 and
                // metaLogo.height. The hero image and plainLandscape both use heroBanner; with a
                // 1920 by 1080 banner, both are built with 1920 and 1080. A null URL becomes an
                // empty string before it is passed to buildSizedUrl.
                when (val content = data) {
                    is LiveEventDetailsData -> copy(
                        content.copy(
                            metaLogoUrl = ImageUtils.buildSizedUrl(
                                content.metaLogoUrl ?: "",
                                0,
                                imageSizes.metaLogo.height,
                            ),
                            heroImageUrl = ImageUtils.buildSizedUrl(
                                content.heroImageUrl ?: "",
                                imageSizes.heroBanner.width,
                                imageSizes.heroBanner.height,
                            ),
                            plainLandscape = ImageUtils.buildSizedUrl(
                                content.plainLandscape ?: "",
                                imageSizes.heroBanner.width,
                                imageSizes.heroBanner.height,
                            ),
                        ),
                    )

                    is LiveEventDetailsVoDData -> copy(
                        content.copy(
                            metaLogoUrl = ImageUtils.buildSizedUrl(
                                content.metaLogoUrl ?: "",
                                0,
                                imageSizes.metaLogo.height,
                            ),
                            heroImageUrl = ImageUtils.buildSizedUrl(
                                content.heroImageUrl ?: "",
                                imageSizes.heroBanner.width,
                                imageSizes.heroBanner.height,
                            ),
                            plainLandscape = ImageUtils.buildSizedUrl(
                                content.plainLandscape ?: "",
                                imageSizes.heroBanner.width,
                                imageSizes.heroBanner.height,
                            ),
                        ),
                    )

                    else -> this
                }
            }

            else -> this
        }
    }
}
