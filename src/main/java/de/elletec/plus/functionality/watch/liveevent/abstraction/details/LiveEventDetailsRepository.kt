package de.elletec.plus.functionality.watch.liveevent.abstraction.details

import de.elletec.plus.entities.liveevents.LiveEventImageSizesPx
import kotlinx.coroutines.flow.Flow

interface LiveEventDetailsRepository {
    fun getDetails(eventId: String): Flow<LiveEventDetailsDataState>

    /**
     * Variant that also takes image sizes and the teaser widget filter flag. Both forms emit
     * LiveEventDetailsDataState.
     */
    fun getDetails(
        eventId: String,
        liveEventImageSizesPx: LiveEventImageSizesPx,
        filterUniqueTeaserWidgets: Boolean,
    ): Flow<LiveEventDetailsDataState>
}
