/*
 * Emits the live-events overview from its repository and forwards loading and error events
 * unchanged. On success it rebuilds each teaser row: the row gets its list index as its position,
 * and its watch widgets pass through the media-access helper. The data-class copy carries every
 * other field over as it was.
 */
package de.elletec.plus.functionality.watch.liveevent

import javax.inject.Inject
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatch
import de.elletec.plus.functionality.watch.liveevent.abstraction.overview.LiveEventsOverviewRepository
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventsOverviewData
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Use case that returns [Flow] of [LoadEvent] with [LiveEventsOverviewData]
 */
class GetLiveEventsOverviewUseCase @Inject constructor(
    private val repo: LiveEventsOverviewRepository,
    private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
) {
    operator fun invoke(): Flow<LoadEvent<LiveEventsOverviewData>> {
        // Index-based position is generated here for the TeaserRow objects.
        return repo
            .getLiveEvents()
            .map { event ->
                when (event) {
                    is LoadEvent.Error, is LoadEvent.Loading -> event
                    is LoadEvent.Success -> {
                        val data = event.data
                        LoadEvent.Success(
                            data.copy(
                                teaserRows =
                                    data.teaserRows.mapIndexed { index, teaserRow ->
                                        teaserRow.copy(
                                            widgets = addAccessToRecommendations(teaserRow),
                                            position = index,
                                        )
                                    },
                            ),
                        )
                    }
                }
            }
    }

    /**
     * Only TeaserWidgetWatch widgets are handed to the access helper. Every other widget type
     * stays in the row as it was and keeps its place in the list.
     */
    private suspend fun addAccessToRecommendations(teaserRow: TeaserRow) =
        teaserRow.widgets.map {
            when (it) {
                is TeaserWidgetWatch ->
                    with(TeaserWidgetLiveEventUtils) {
                        it.setMediaAccessToTeaserWidget(hasAccessToMediaTierUseCase)
                    }

                else -> it
            }
        }
}
