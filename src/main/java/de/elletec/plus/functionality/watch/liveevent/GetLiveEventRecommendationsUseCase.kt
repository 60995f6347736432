/*
 * Streams the recommendations for one live event and picks the repository from a feature toggle,
 * running the query again each time the toggle emits. Loading and error events pass through
 * unchanged. Successful lists go through the TeaserWidgetLiveEventUtils helper together with the
 * media-tier access use case before they are emitted.
 */
package de.elletec.plus.functionality.watch.liveevent

import javax.inject.Inject
import javax.inject.Named
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatch
import de.elletec.plus.functionality.watch.liveevent.abstraction.details.LiveEventDetailsRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * Use case that returns stream of  [LoadEvent] with List of [TeaserWidgetWatch] elements within loading or error message state.
 */
class GetLiveEventRecommendationsUseCase @Inject constructor(
    private val useV2QueryUseCase: GetFeatureToggleForLiveEventsV2QueryUseCase,
    private val v1Repo: LiveEventDetailsRepository,
    @Named("LiveEventDetails_Repository_Fallback") private val v2Repo: LiveEventDetailsRepository,
    private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
) {
    /**
     * flatMapLatest is experimental in kotlinx.coroutines, so callers must opt in too. Each toggle
     * emission cancels the repository flow that is running and subscribes to a new one, so a
     * stream started under the old toggle value stops delivering results.
     */
    @ExperimentalCoroutinesApi
    operator fun invoke(liveEventRrn: String): Flow<LoadEvent<List<TeaserWidgetWatch>>> =
        useV2QueryUseCase
            .observeV2QueryToggle()
            .flatMapLatest {
                val recommendations =
                    if (it.isEnabled) {
                        v2Repo.getLiveEventRecommendations(liveEventRrn)
                    } else {
                        v1Repo.getLiveEventRecommendations(liveEventRrn)
                    }
                // Only Success is rewritten. A null payload becomes an empty list, so collectors
                // never receive a Success whose data is null.
                recommendations.map { event ->
                    when (event) {
                        is LoadEvent.Error, is LoadEvent.Loading -> event
                        is LoadEvent.Success ->
                            LoadEvent.Success(
                                with(TeaserWidgetLiveEventUtils) {
                                    event.data.orEmpty().setMediaAccessToTeaserWidgets(hasAccessToMediaTierUseCase)
                                },
                            )
                    }
                }
            }
}
