package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventDetailsData

import kotlinx.coroutines.flow.Flow

/**
 * @see [LiveEventDetailsRepository]
 */
interface LiveEventDetailsGraphQlDataSource {
    /**
     * Returns live event details and its recommendations, merged into one object.
     */
    fun getLiveEventDetailsWithRecommendations(
        eventId: String,
        filterUniqueTeaserWidgets: Boolean,
    ): Flow<LiveEventDetailsData>

    /**
     * Returns a list of live event recommendations.
     */
    fun getLiveEventRecommendations(
        eventId: String,
    ): Flow<List<TeaserWidgetLiveEvent>>
}
