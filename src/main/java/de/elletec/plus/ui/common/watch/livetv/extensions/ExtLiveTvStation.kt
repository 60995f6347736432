/*
 * Derives display and playback data from a live TV station or teaser. It parses a numeric station
 * id from the text after the colon in an identifier and builds a logo from it. It also builds an
 * age label for premium stations only, a title that is coloured after the name, and the parameters
 * for starting playback. The separators and null results in the title helpers come from
 * StringUtils.
 */
package de.elletec.plus.ui.common.watch.livetv.extensions

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveTv
import de.elletec.plus.functionality.watch.common.entities.ErrorDialogParams
import de.elletec.plus.functionality.watch.common.entities.MetaDataParams
import de.elletec.plus.functionality.watch.common.entities.PlayNavigationTargetParameter
import de.elletec.plus.functionality.watch.common.entities.PlayerParams
import de.elletec.plus.functionality.watch.livetv.entities.ChannelType
import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStation
import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperWatch
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.common.watch.livetv.R
import de.elletec.plus.ui.common.watch.livetv.logos.StationLogo

/**
 * Null when the identifier has no numeric part after its colon; see parseStationId.
 */
val LiveTvStation.stationId: Int?
    get() = rrn.parseStationId()

val TeaserWidgetLiveTv.teaserStationId: Int?
    get() = id.parseStationId()

internal val TeaserWidgetLiveTv.teaserStationLogo: StationLogo
    get() = StationLogo(teaserStationId)

internal val LiveTvStation.stationLogo: StationLogo
    get() = StationLogo(stationId)

/**
 * Only premium stations get a label, with minAge formatted into the string resource; every other
 * tier returns null.
 */
fun LiveTvStation.getAgeRestrictionText(context: Context): String? =
    if (mediaTier == MediaTier.PREMIUM) context.getString(R.string.live_tv_age_restriction_format, minAge) else null

fun LiveTvStation.buildTitleSpannable(context: Context): Spannable? {
    val ageRestrictionText = getAgeRestrictionText(context)
    // If the joiner yields null, the method returns null without building a spannable.
    val joinedString = StringUtils.joinListWithSeparator(context, listOfNotNull(name, ageRestrictionText)) ?: return null
    return SpannableStringBuilder(joinedString).apply {
        // With no age label there is nothing to colour, so the labelled return hands back the
        // plain builder from the whole function.
        if (ageRestrictionText == null) {
            return@buildTitleSpannable this
        }
        val colorSpan = ForegroundColorSpan(context.resources.getColor(R.color.onBackgroundMediumEmphasis))
        // The span starts at name.length, so it relies on the joined string beginning with the
        // name. It colours the separator and age label, not the name.
        setSpan(colorSpan, name.length, joinedString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}

/**
 * The receiver may be null; the name element is then left out and only the catch-up label is passed
 * in.
 */
fun LiveTvStation?.getCatchUpTitle(context: Context): String? {
    return StringUtils.joinArrayWithSeparator(
        context = context,
        strings = listOfNotNull(
            this?.name,
            context.getString(R.string.live_tv_catch_up_label),
        ).toTypedArray(),
    )
}

/**
 * FAST channels map to the FAST station content type and the FAST stream type; any other channel
 * type is played as a regular live stream. Logged-out users get the start-video upsell and
 * logged-in users get the unlock-video one.
 */
fun LiveTvStation.toPlayNavigationTargetParameter(
    upsellDialogParamsHelperWatch: UpsellDialogParamsHelperWatch,
    isTablet: Boolean,
) = PlayNavigationTargetParameter(
    id = rrn,
    tier = mediaTier,
    contentType = when (channelType) {
        ChannelType.FAST -> ContentType.FAST_STATION
        else -> ContentType.STATION
    },
    metaDataParams = MetaDataParams(
        title = name,
        ageRating = minAge,
        station = name,
    ),
    playerParams = PlayerParams(
        mediaType = MediaType.LIVE_STREAM,
        mediaTier = mediaTier,
        cbcStreamType = when (channelType) {
            ChannelType.FAST -> CbcStreamType.FAST_CHANNEL
            else -> CbcStreamType.LIVE_STREAM
        },
    ),
    errorDialogParams = ErrorDialogParams(
        titleResId = R.string.watch_error_play_title,
        messageResId = R.string.watch_error_play_message,
        buttonResId = R.string.watch_error_play_button,
    ),
    upsellPopupParamsLoggedOut = upsellDialogParamsHelperWatch.createStartVideoParams(),
    upsellPopupParamsLoggedIn = upsellDialogParamsHelperWatch.createUnlockVideoParams(),
    isTablet = isTablet,
    heartbeatIdentifier = heartbeatIdentifier,
)

/**
 * Takes the text after the first colon, or the whole string if there is none, and returns null
 * unless that parses as an Int. For example, "station:42" and "42" both give 42, while
 * "station:abc" gives null.
 */
private fun String.parseStationId(): Int? =
    substringAfter(":").toIntOrNull()
