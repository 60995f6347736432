/*
 * Builds the watch discovery page as a stream of load events that restarts whenever the auth state
 * flow emits. Each emission starts a fresh paged-rows request from the repository, and
 * flatMapLatest cancels the previous one. Error and Loading events pass through untouched. Success
 * pages first lose external content if the caller asks, then lose live-event content when the
 * feature toggle says so, and finally get media-tier access information added.
 */
package de.elletec.plus.functionality.watch.watchvod.discover

import javax.inject.Inject
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.mediapermissions.MediaAccessMapper
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerExternal
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerLiveEvent
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchExternal
import de.elletec.plus.functionality.shared.teaser.entities.WatchDiscoveryPage
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoRowsRepository
import de.elletec.plus.functionality.watch.watchvod.discover.liveevent.GetLiveEventExploreTeasersFeatureToggleUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * Stateless apart from injected collaborators, so each invoke call builds an independent flow.
 */
class GetWidgetsForVideosUseCase @Inject constructor(
    private val videoRowsRepository: VideoRowsRepository,
    private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
    private val getAuthStateUseCase: GetAuthStateUseCase,
    private val liveEventExploreTeasersFeatureToggleUseCase: GetLiveEventExploreTeasersFeatureToggleUseCase,
) {
    /**
     * Removes external hero banners and external widgets inside each row. Rows themselves are
     * kept, so a row holding only external widgets stays in the page with an empty widget list.
     */
    private fun filterExternals(withExternals: WatchDiscoveryPage, shouldFilterExternals: Boolean): WatchDiscoveryPage {
        return if (shouldFilterExternals) {
            withExternals.copy(
                heroBanners = withExternals.heroBanners.filter { it !is HeroBannerExternal },
                teaserRowsInfo = withExternals.teaserRowsInfo.copy(
                    teaserRows = withExternals.teaserRowsInfo.teaserRows.map { teaserRow ->
                        teaserRow.copy(
                            widgets = teaserRow.widgets.filter { it !is TeaserWidgetWatchExternal },
                        )
                    },
                ),
            )
        } else {
            withExternals
        }
    }

    /**
     * Unlike filterExternals, this drops whole rows of type LIVE_EVENTS rather than individual
     * widgets, plus live-event hero banners.
     */
    private fun filterLiveEvents(
        page: WatchDiscoveryPage,
        shouldFilterLiveEvents: Boolean,
    ): WatchDiscoveryPage {
        return if (shouldFilterLiveEvents) {
            page.copy(
                heroBanners = page.heroBanners.filter { it !is HeroBannerLiveEvent },
                teaserRowsInfo = page.teaserRowsInfo.copy(
                    teaserRows = page.teaserRowsInfo.teaserRows.filter { it.type != TeaserRowType.LIVE_EVENTS },
                ),
            )
        } else {
            page
        }
    }

    /**
     * The paging and content flags are forwarded unchanged to the repository on every auth-state
     * emission.
     */
    operator fun invoke(
        shouldFilterExternals: Boolean,
        pageOffset: Int?,
        pageTake: Int?,
        skipWatchFavoritesAndContinuations: Boolean,
        includeFastTeaser: Boolean,
    ): Flow<LoadEvent<WatchDiscoveryPage>> {
        // The emitted auth state value is not read; it only acts as a trigger, so a new emission
        // discards the in-flight page load and requests the rows again.
        return getAuthStateUseCase.getAuthState().flatMapLatest {
            videoRowsRepository.getPagedRows(
                pageOffset = pageOffset,
                pageTake = pageTake,
                skipWatchFavoritesAndContinuations = skipWatchFavoritesAndContinuations,
                includeFastTeaser = includeFastTeaser,
            ).map { event ->
                when (event) {
                    is LoadEvent.Error -> event
                    is LoadEvent.Loading -> event
                    is LoadEvent.Success -> {
                        // Live events are hidden only when the toggle is present and disabled
                        val shouldFilterLiveEvents =
                            liveEventExploreTeasersFeatureToggleUseCase().first()?.isEnabled == false
                        // Externals are filtered before live events; both filters only remove
                        // items, so the result does not depend on this order.
                        val externalsFiltered = filterExternals(event.data, shouldFilterExternals)
                        val liveEventsFiltered = filterLiveEvents(externalsFiltered, shouldFilterLiveEvents)
                        // A new mapper is built for each successful page, and only the fully
                        // filtered page gets access information.
                        LoadEvent.Success(MediaAccessMapper(hasAccessToMediaTierUseCase).addAccessToDiscoveryPage(liveEventsFiltered))
                    }
                }
            }
        }
    }
}
