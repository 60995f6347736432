/*
 * Rebuilds overview data so that every live-event teaser's start time becomes the current moment,
 * and maps any non-null app error to the single unknown overview error.
 */
package de.elletec.plus.ui.common.watch.liveevent.overview

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventsOverviewData
import de.elletec.plus.utils.core.loading.error.AppError
import java.time.ZonedDateTime

/**
 * @return [LiveEventsOverviewData] with every live event widget refreshed to the current time.
 */
fun LiveEventsOverviewData.refreshLiveEvents(): LiveEventsOverviewData =
    this.refreshLiveEventsData()

fun AppError?.mapToOverviewError(): LiveEventsOverviewError? =
    this.errorToOverviewError()

private fun LiveEventsOverviewData.refreshLiveEventsData() =
    copy(rows = rows.map { row ->
        row.copy(
            widgets = row.widgets.map { widget ->
                if (widget is TeaserWidgetLiveEvent) {
                    // Each widget reads the clock separately, so start times can differ slightly
                    // within one refresh.
                    widget.copy(startTime = ZonedDateTime.now())
                } else {
                    widget
                }
            }
        )
    })

/**
 * With only an else branch, null stays null and every error becomes Unknown.
 */
private fun AppError?.errorToOverviewError(): LiveEventsOverviewError? = when (this) {
    else -> LiveEventsOverviewError.Unknown.takeIf { this != null }
}
