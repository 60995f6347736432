package de.elletec.plus.ui.common.watch.liveevent.details

import de.elletec.plus.entities.common.Media
import de.elletec.plus.framework.utils.DeviceType
import de.elletec.plus.framework.utils.DeviceUtils.isTabletOrTvDevice
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventDetailsData
import de.elletec.plus.ui.common.utils.BroadcastState
import de.elletec.plus.ui.common.utils.LiveEventAgeRatingString
import de.elletec.plus.ui.common.utils.LiveEventHelper
import java.time.LocalDateTime
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.firstOrNull

private suspend fun TeaserWidgetLiveEvent.addAccessToRecommendation(
    hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase
): TeaserWidgetLiveEvent {

    // If the access flow completes without emitting, firstOrNull yields null and the event counts
    // as accessible.
    val hasAccessToMedia = Media(
        contentType = contentType,
        mediaTier = tier
    ).let { it ->
        hasAccessToMediaTierUseCase.observeAccess(it).firstOrNull()
    } ?: true

    return this.copy(hasAccessToMedia = hasAccessToMedia)
}

/**
 * Flattens the stream dates of all live event widgets in list order. Other widget types and a null
 * list add nothing, so the result may be empty.
 */
fun List<TeaserWidget>?.collectLiveEventDates(): List<LocalDateTime> {
    if (this == null) return emptyList()
    val eventDateTimes = mutableListOf<LocalDateTime>()
    this.forEach { widget ->
        val date = (widget as? TeaserWidgetLiveEvent)?.streamDates?.localDateTimes ?: emptyList()
        eventDateTimes.addAll(date)
    }
    return eventDateTimes
}

fun LiveEventDetailsData.toLiveEventDetails(
    liveEventHelper: LiveEventHelper,
    deviceType: DeviceType,
) = LiveEventDetails(
    title = title,
    description = description,
    heroImageUrl = if (deviceType.isTabletOrTvDevice()) {
        heroImageUrl
    } else {
        plainLandscape
    },
    metaLogoUrl = metaLogoUrl,
    category = subCategory.ifEmpty { category },
    eventTime = liveEventHelper.createEventTimeStringForDisplay(
        startTime = streamStart,
        displayStartTime = displayStreamStart,
        endTime = streamEnd
    ),
    // The state is calculated from streamStart and streamEnd.
    state = BroadcastState.stateAtZoned(
        start = streamStart,
        end = streamEnd
    ),
    subTitles = subTitleTags,
    details = eventDetails,
    plainLandscapeUrl = plainLandscape,
    ageRating = LiveEventAgeRatingString(ageRating)
)

/**
 * Widgets that are not live events pass through unchanged. Live events get a fresh access flag and
 * a timestamp of now. The access checks run one after another, so the result waits for all of
 * them.
 */
suspend fun List<TeaserWidget>.updateRuntimeData(
    hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase
): List<TeaserWidget> {

    fun TeaserWidgetLiveEvent.withCurrentTime() = copy(
        updateTimeStamp = ZonedDateTime.now()
    )

    return this.map {
        if (it is TeaserWidgetLiveEvent) {
            it.addAccessToRecommendation(hasAccessToMediaTierUseCase).withCurrentTime()
        } else {
            it
        }
    }
}
