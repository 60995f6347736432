/*
 * Loads live event details from one of two repositories, picked by a feature toggle, and narrows
 * each load event to LiveEventDetailsData.
 */
package de.elletec.plus.functionality.watch.liveevent

import javax.inject.Inject
import de.elletec.plus.entities.liveevents.LiveEventImageSizesPx
import de.elletec.plus.functionality.watch.liveevent.abstraction.details.LiveEventDetailsRepository
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventDetailsData
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import javax.inject.Named

class GetLiveEventDetailsUseCase @Inject constructor(
    private val useV2QueryUseCase: GetFeatureToggleForLiveEventsV2QueryUseCase,
    private val v1Repo: LiveEventDetailsRepository,
    @Named("LiveEventDetails_Repository_Fallback") private val v2Repo: LiveEventDetailsRepository,
) {

    private fun switchOnV2QueryEnabled(
        onEnabled: (Boolean) -> Flow<LoadEvent<LiveEventDetailsData>>
    ): Flow<LoadEvent<LiveEventDetailsData>> {
        // flatMapLatest cancels the running repository flow whenever the toggle emits again, so a
        // toggle change restarts loading from the newly chosen source.
        return useV2QueryUseCase
            .observeV2QueryToggle()
            .flatMapLatest { toggle -> onEnabled(toggle.isEnabled) }
    }

    fun getDetails(
        eventId: String,
        liveEventImageSizesPx: LiveEventImageSizesPx,
    ): Flow<LoadEvent<LiveEventDetailsData>> {
        return switchOnV2QueryEnabled { useV2 ->
            val details = when (useV2) {
                // Both branches pass the same arguments, including a constant true, so only the
                // repository differs.
                true -> v2Repo.getDetails(eventId, liveEventImageSizesPx, true)
                false -> v1Repo.getDetails(eventId, liveEventImageSizesPx, true)
            }
            // Null or non-matching content turns into an error event here.
            details.map { event -> event.mapToDetailsData() }
        }
    }
}
