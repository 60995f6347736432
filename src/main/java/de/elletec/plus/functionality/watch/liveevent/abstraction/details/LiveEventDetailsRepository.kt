package de.elletec.plus.functionality.watch.liveevent.abstraction.details

import de.elletec.plus.entities.liveevents.LiveEventImageSizesPx
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatch
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface LiveEventDetailsRepository {
    fun getLiveEventRecommendations(eventId: String): Flow<LoadEvent<List<TeaserWidgetWatch>?>>

    /**
     * The event's details with its related live events, the images sized by the given sizes.
     */
    fun getDetails(
        eventId: String,
        liveEventImageSizesPx: LiveEventImageSizesPx,
        filterUniqueTeaserWidgets: Boolean,
    ): Flow<LiveEventDetailsDataState>
}
