/*
 * Maps the live events overview query result into domain overview data, producing one LIVE_EVENTS
 * teaser row per response row and one live event teaser widget per event in that row. Missing
 * nullable fields fall back to empty strings or an empty row list instead of failing, and stream
 * and availability times are converted from UTC into the local zone through DateTimeUtils.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.overview.mapper

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.liveevents.LiveEventImage
import de.elletec.plus.entities.liveevents.LiveEventTeaserImages
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.GetLiveEventsOverviewQuery
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventsOverviewData
import de.elletec.plus.functionality.watch.liveevent.entities.mediaTierOf
import de.elletec.plus.interactor.common.utils.DateTimeUtils

/**
 * Converts the [GetLiveEventsOverviewQuery.Data] response into [LiveEventsOverviewData].
 *
 * Maps all teaser rows and their contained live events to the domain model,
 * including title, content ids, media metadata, and timing information.
 */
internal fun GetLiveEventsOverviewQuery.Data.toLiveEventsOverviewData(): LiveEventsOverviewData {
    // A null overview yields an empty title rather than an error, so a LiveEventsOverviewData is
    // returned in every case.
    val title = this.liveEventsOverview?.title ?: ""
    // When the overview or its rows are null the result is an empty list. Description is always
    // empty, and each artwork URL becomes an empty string when that image is missing. Each time
    // value is passed through toString before parsing, so parseUtcToLocalZone receives the
    // scalar's string form, and the category uses the enum constant's name.
    val teaserRows =
        this.liveEventsOverview?.teaserRows?.map { teaserRow ->
            TeaserRow(
                type = TeaserRowType.LIVE_EVENTS,
                headline = teaserRow.title,
                widgets =
                teaserRow.events.map { event ->
                    TeaserWidgetLiveEvent(
                        id = event.id,
                        contentId = event.contentId,
                        formatId = event.formatId ?: "",
                        mediaType = MediaType.LIVE_EVENT,
                        title = event.title,
                        tier = mediaTierOf(event.requiredPermission),
                        description = "",
                        teaserImages =
                        LiveEventTeaserImages(
                            artworkPortrait = LiveEventImage(sourceUrl = event.images.artworkPortrait?.url ?: ""),
                            artworkLandscape = LiveEventImage(sourceUrl = event.images.artworkLandscape?.url ?: ""),
                        ),
                        category = event.eventCategory.name,
                        subCategory = event.eventSubCategory,
                        streamStart = DateTimeUtils.parseUtcToLocalZone(event.streamStart.toString()),
                        streamEnd = DateTimeUtils.parseUtcToLocalZone(event.streamEnd.toString()),
                        availableUntil = DateTimeUtils.parseUtcToLocalZone(event.availableUntil.toString()),
                        displayStreamStart = DateTimeUtils.parseUtcToLocalZone(event.displayStreamStart.toString()),
                        contentType = ContentType.LIVE_EVENT,
                    )
                },
            )
        } ?: emptyList()

    // Title and rows are computed independently, so rows can be present alongside an empty title.
    return LiveEventsOverviewData(title = title, teaserRows = teaserRows)
}
