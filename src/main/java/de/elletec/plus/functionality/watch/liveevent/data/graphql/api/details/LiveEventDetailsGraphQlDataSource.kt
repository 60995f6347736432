package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatch
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventDetailsContent
import de.elletec.plus.utils.core.loading.LoadEvent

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
    ): Flow<LoadEvent<LiveEventDetailsContent?>>

    /**
     * Returns a list of live event recommendations.
     */
    fun getLiveEventRecommendations(
        eventId: String,
    ): Flow<LoadEvent<List<TeaserWidgetWatch>?>>
}
