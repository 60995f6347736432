package de.elletec.plus.ui.mobile.watch.liveevent.overview.viewmodel

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventsOverviewData

import java.time.ZonedDateTime

// Sets the display time of every live event widget to now.
fun LiveEventsOverviewData.withUpdatedLiveEvents(): LiveEventsOverviewData {
    // ZonedDateTime.now() is read once per widget, so widgets in one pass can differ by the time
    // the mapping takes.
    fun TeaserWidgetLiveEvent.updateLiveEvent(): TeaserWidgetLiveEvent = copy(
        updateTimeStamp = ZonedDateTime.now(),
    )

    // Only live event widgets are replaced; other widget types keep their place and the row order
    // is unchanged.
    fun TeaserRow.updateWidgetsLiveEvent(): TeaserRow = copy(
        widgets = widgets.map { teaserWidget ->
            when (teaserWidget) {
                is TeaserWidgetLiveEvent -> teaserWidget.updateLiveEvent()
                else -> teaserWidget
            }
        },
    )

    return copy(
        teaserRows = teaserRows.map { teaserRow ->
            teaserRow.updateWidgetsLiveEvent()
        },
    )
}
