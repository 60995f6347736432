package de.elletec.plus.functionality.watch.liveevent.data.overview

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.watch.liveevent.abstraction.overview.LiveEventsOverviewRepository
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.overview.LiveEventOverviewGraphQlDataSource
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventsOverviewData
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.time.ZonedDateTime
import javax.inject.Inject

/**
 * Implementation of the LiveEventsOverviewRepository
 *
 * @param dataSource A data source to fetch the live event overview from
 * @property liveEventsOverview The overview with every teaser row reduced to live events that have not ended yet
 */
class LiveEventsOverviewRepositoryImpl @Inject constructor(
    private val dataSource: LiveEventOverviewGraphQlDataSource
) : LiveEventsOverviewRepository {

    /**
     * Only Success events are rewritten; other load states pass through unchanged.
     */
    override fun getLiveEvents(): Flow<LoadEvent<LiveEventsOverviewData>> =
        dataSource.getLiveEventsOverview().map { event ->
            when (event) {
                is LoadEvent.Success -> {
                    val data = event.data
                    // Rows emptied by the filter are kept, not removed.
                    val teaserRows = data.teaserRows.map { teaserRow ->
                        val liveEventWidgets = teaserRow.widgets.filter {
                            // Keeps only TeaserWidgetLiveEvent widgets whose streamEnd is strictly
                            // after now. The current time is read per widget on each emission.
                            it is TeaserWidgetLiveEvent && it.streamEnd > ZonedDateTime.now()
                        }
                        teaserRow.copy(widgets = liveEventWidgets)
                    }
                    event.copy(data = data.copy(teaserRows = teaserRows))
                }
                else -> event
            }
        }
}
