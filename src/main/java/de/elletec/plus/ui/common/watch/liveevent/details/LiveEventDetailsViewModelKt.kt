/*
 * Module-internal helpers for the details view model turn loaded LiveEventDetailsData into the
 * LiveEventDetails shown on screen and reduce any AppError to the single Unknown details error.
 * They also gather stream dates from teaser widgets. Each internal entry point only delegates to a
 * private builder.
 */
@file:JvmName("LiveEventDetailsViewModelKt")

package de.elletec.plus.ui.common.watch.liveevent.details

import de.elletec.plus.framework.utils.DeviceType
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventDetailsData
import de.elletec.plus.ui.common.utils.BroadcastState
import de.elletec.plus.ui.common.utils.LiveEventAgeRatingString
import de.elletec.plus.ui.common.utils.LiveEventHelper
import de.elletec.plus.utils.core.loading.error.AppError

internal fun createLiveEventDetails(
    data: LiveEventDetailsData,
    helper: LiveEventHelper,
    type: DeviceType
): LiveEventDetails = buildLiveEventDetails(data, helper, type)

/**
 * Thin module-visible wrapper, so callers get a nullable details error where null means nothing
 * went wrong.
 */
internal fun mapAppErrorToLiveEventDetailsErrorOrNull(appError: AppError?): LiveEventDetailsError? =
    mapToErrorOrNull(appError)

// Collects the stream dates of all live event widgets; other widget types contribute nothing.
internal fun collectStreamDates(widgets: List<TeaserWidget>?) =
    widgets?.flatMap { (it as? TeaserWidgetLiveEvent)?.streamDates?.dates ?: emptyList() } ?: emptyList()

/**
 * Copies most fields across unchanged and derives four of them: the image template by device
 * class, the description with a fallback, the formatted start time and the broadcast state.
 */
private fun buildLiveEventDetails(
    data: LiveEventDetailsData,
    liveEventHelper: LiveEventHelper,
    deviceType: DeviceType
): LiveEventDetails {
    val channelTitle = data.channelTitle
    val channelLogoTemplate = data.channelLogoTemplate
    // Tablets and TVs get the full image template, and phones get the teaser template, which is
    // also passed on as teaserImageUrlTemplate.
    val imageUrlTemplate = if (DeviceUtils.isTabletOrTvDevice(deviceType)) {
        data.imageUrlTemplate
    } else {
        data.teaserImageUrlTemplate
    }
    val channelId = data.channelId
    // Only an empty description falls back, so "" gives shortDescription, while a blank "  " is
    // kept.
    val description = data.description.ifEmpty { data.shortDescription }
    val startTimeTitle = with(liveEventHelper) {
        formatEventTime(
            eventStart = data.startDate,
            appTimeFormatter = data.timeFormat,
            deviceTimeZone = data.endDate
        )
    }
    val broadcastState = with(BroadcastState) {
        fromDates(
            eventStart = data.startDate,
            deviceTimeZone = data.endDate
        )
    }
    val ageRatingLabel = data.ageRating
    val playButtonGradientColors = data.playButtonColorGradient
    val details = data.eventDetails
    val teaserImageUrlTemplate = data.teaserImageUrlTemplate
    // The raw rating is wrapped before it goes into the result; the unwrapped value is not stored.
    val ageRatingLabelText = LiveEventAgeRatingString(ageRatingLabel)
    return LiveEventDetails(
        channelTitle = channelTitle,
        channelLogoTemplate = channelLogoTemplate,
        imageUrlTemplate = imageUrlTemplate,
        channelId = channelId,
        description = description,
        startTimeTitle = startTimeTitle,
        ageRatingLabel = ageRatingLabelText,
        broadcastState = broadcastState,
        playButtonColorGradient = playButtonGradientColors,
        details = details,
        teaserImageUrlTemplate = teaserImageUrlTemplate
    )
}

/**
 * run executes only for a non-null receiver, so null input yields null and any AppError yields
 * Unknown.
 */
private fun mapToErrorOrNull(appError: AppError?): LiveEventDetailsError? =
    appError?.run { LiveEventDetailsError.Unknown }
