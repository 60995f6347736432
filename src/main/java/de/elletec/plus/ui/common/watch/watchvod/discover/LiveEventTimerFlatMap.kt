/*
 * For a given page, emits the current time whenever a live event start time is reached. It filters
 * the widgets of the first live-events hero banner through the model, collects their start times,
 * and forwards timer notifications as ZonedDateTime values.
 */
package de.elletec.plus.ui.common.watch.watchvod.discover

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.functionality.shared.teaser.entities.WatchDiscoveryPage
import de.elletec.plus.functionality.shared.teaser.entities.collectLocalDateTimes
import de.elletec.plus.functionality.watch.common.usecase.TimerNotificationsUseCase

import java.time.ZonedDateTime

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LiveEventTimerFlatMap (
        private val model: WatchDiscoverBaseViewModel,
        private val tnuc: TimerNotificationsUseCase
    ) {
        suspend operator fun invoke(collector: FlowCollector<ZonedDateTime>, page: WatchDiscoveryPage) {
            // With no live-events banner or no widgets, the list is empty, so observeNotifications
            // gets no start dates.
            val liveEvents =
                page.teaserRowsInfo.heroBanners.firstOrNull {
                    it.type == TeaserRowType.LIVE_EVENTS
                }?.widgets?.let { model.filterLiveEvents(it) } ?: emptyList()

            val startDates = collectLocalDateTimes(liveEvents)

            // emitAll suspends until the notification flow completes.
            collector.emitAll(
                LiveEventUpdateFlow(
                    tnuc.observeNotifications(startDates),
                )
            )
        }
    }
