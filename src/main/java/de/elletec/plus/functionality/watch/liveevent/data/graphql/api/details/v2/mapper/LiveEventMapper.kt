/*
 * Converts the generated GraphQL fragments of a live or on-demand (VoD) event into domain
 * entities: full detail models, sport- or concert-specific event details, and teaser widgets for
 * related content. The detail builders follow one pattern. They return null for a missing
 * fragment, read the shared base-info fragment, pass each timestamp's string form to
 * DateTimeUtils.parseUtcToLocalZone, and pick image URLs with fallbacks. Related content flows
 * through toTeaserRow, which keeps only live and VoD items and hands them to
 * toTeaserWidgetWatchList, optionally after distinctLiveEvents. The object holds no state, so its
 * functions can be called in any order.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.v2.mapper

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.liveevents.LiveEventImage
import de.elletec.plus.entities.liveevents.LiveEventTeaserImages
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEventVoD
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatch
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventV2Fragment
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDV2Fragment
import de.elletec.plus.functionality.watch.liveevent.entities.EventDetails
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventDetailsData
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventDetailsVoDData
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventTeams
import de.elletec.plus.functionality.watch.liveevent.entities.mediaTierOf
import de.elletec.plus.interactor.common.utils.DateTimeUtils

internal object LiveEventMapper {
    /**
     * Takes the first non-null block in the order football, American football, motorsport,
     * concert, so a payload with two blocks maps as the earlier one. Null details, or no known
     * block, give EventDetails.None. Missing text fields and lists become empty through orEmpty,
     * and all four variants carry the location.
     */
    fun toEventDetails(
        details: LiveEventBaseInfoV2Fragment.Details?,
        location: String?,
    ): EventDetails {
        return if (details == null) {
            EventDetails.None
        } else {
            when {
                // teams stays null when the payload has none, unlike the other fields, which fall
                // back to empty, so callers still have to handle a null teams value.
                details.footballDetails != null -> {
                    EventDetails.LiveEventFootballDetails(
                        competition = details.footballDetails.competition.orEmpty(),
                        stadium = details.footballDetails.stadium.orEmpty(),
                        teams = details.footballDetails.teams?.let { LiveEventTeams(home = it.home, away = it.away) },
                        competitionPhase = details.footballDetails.competitionPhase.orEmpty(),
                        commentator = details.footballDetails.commentator.orEmpty(),
                        location = location.orEmpty(),
                    )
                }
                details.americanFootballDetails != null -> {
                    EventDetails.LiveEventAmericanFootballDetails(
                        competition = details.americanFootballDetails.competition.orEmpty(),
                        stadium = details.americanFootballDetails.stadium.orEmpty(),
                        matchdayLogic = details.americanFootballDetails.matchdayLogic.orEmpty(),
                        teams = details.americanFootballDetails.teams?.let { LiveEventTeams(home = it.home, away = it.away) },
                        competitionPhase = details.americanFootballDetails.competitionPhase.orEmpty(),
                        commentator = details.americanFootballDetails.commentator.orEmpty(),
                        location = location.orEmpty(),
                    )
                }
                details.motorsportDetails != null -> {
                    EventDetails.LiveEventMotorsportDetails(
                        raceSeries = details.motorsportDetails.raceSeries.orEmpty(),
                        raceTrack = details.motorsportDetails.raceTrack.orEmpty(),
                        raceLogic = details.motorsportDetails.raceLogic.orEmpty(),
                        competitionPhase = details.motorsportDetails.competitionPhase.orEmpty(),
                        commentator = details.motorsportDetails.commentator.orEmpty(),
                        location = location.orEmpty(),
                        drivers = details.motorsportDetails.drivers.orEmpty(),
                    )
                }
                details.concertDetails != null -> {
                    EventDetails.LiveEventConcertDetails(
                        series = details.concertDetails.series.orEmpty(),
                        venue = details.concertDetails.venue.orEmpty(),
                        artist = details.concertDetails.artist.orEmpty(),
                        location = location.orEmpty(),
                        lineUp = details.concertDetails.lineUp.orEmpty(),
                    )
                }
                else -> EventDetails.None
            }
        }
    }

    /**
     * Returns null only when the fragment is missing. Four timestamps are converted:
     * availableUntil from the base info, plus streamStart, streamEnd and displayStreamStart from
     * the fragment itself.
     */
    fun toLiveEventDetailsData(
        fragment: LiveEventV2Fragment?,
        directlyRelatedContent: List<DirectlyRelatedContentV2Fragment.DirectlyRelatedContent>? = null,
        filterUniqueTeaserWidgets: Boolean = false,
    ): LiveEventDetailsData? {
        if (fragment == null) return null

        val baseInfo = fragment.liveEventBaseInfoV2Fragment
        // The tier comes from the payload's required permission through mediaTierOf.
        val permission = mediaTierOf(baseInfo.requiredPermission)
        // Each timestamp is passed in its toString form, so parsing relies on how the generated
        // scalar prints itself.
        val validUntil = DateTimeUtils.parseUtcToLocalZone(baseInfo.availableUntil.toString())
        val streamStart = DateTimeUtils.parseUtcToLocalZone(fragment.streamStart.toString())
        val streamEnd = DateTimeUtils.parseUtcToLocalZone(fragment.streamEnd.toString())
        val releaseTime = DateTimeUtils.parseUtcToLocalZone(fragment.displayStreamStart.toString())

        // playerConfig is always left null here. heroImageUrl and plainLandscape each fall back to
        // the default image, for example detailHero null and default d.jpg give d.jpg, and both
        // null give null. metaLogoUrl has no fallback.
        return LiveEventDetailsData(
            id = baseInfo.id,
            contentId = baseInfo.contentId,
            formatId = fragment.formatId,
            title = baseInfo.title,
            description = baseInfo.description,
            tier = permission,
            playerConfig = null,
            category = baseInfo.eventCategory.toString(),
            subCategory = baseInfo.eventSubCategory,
            streamStart = streamStart,
            streamEnd = streamEnd,
            displayStreamStart = releaseTime,
            availableUntil = validUntil,
            contentType = ContentType.LIVE_EVENT,
            subTitleTags = baseInfo.subTitleTags,
            metaLogoUrl = baseInfo.images.artworkSquare?.url,
            heroImageUrl = baseInfo.images.detailHero?.url ?: baseInfo.images.default?.url,
            plainLandscape = baseInfo.images.plainLandscape?.url ?: baseInfo.images.default?.url,
            ageRating = baseInfo.ageRating,
            eventDetails = toEventDetails(
                details = baseInfo.details,
                location = fragment.location,
            ),
            teaserRow = toTeaserRow(directlyRelatedContent, filterUniqueTeaserWidgets),
            urlPath = baseInfo.urlData.watchPath,
        )
    }

    /**
     * Mirrors toLiveEventDetailsData for the on-demand case, but without formatId or any stream
     * times; availableUntil is the only converted timestamp.
     */
    fun toLiveEventDetailsVoDData(
        fragment: LiveEventVoDV2Fragment?,
        directlyRelatedContent: List<DirectlyRelatedContentV2Fragment.DirectlyRelatedContent>? = null,
        filterUniqueTeaserWidgets: Boolean = false,
    ): LiveEventDetailsVoDData? {
        if (fragment == null) return null

        val baseInfo = fragment.liveEventBaseInfoV2Fragment
        val permission = mediaTierOf(baseInfo.requiredPermission)
        val validUntil = DateTimeUtils.parseUtcToLocalZone(baseInfo.availableUntil.toString())

        // The location is passed as an empty string, so the event details of an on-demand event
        // always carry an empty location.
        return LiveEventDetailsVoDData(
            id = baseInfo.id,
            contentId = baseInfo.contentId,
            title = baseInfo.title,
            description = baseInfo.description,
            tier = permission,
            playerConfig = null,
            category = baseInfo.eventCategory.toString(),
            subCategory = baseInfo.eventSubCategory,
            availableUntil = validUntil,
            contentType = ContentType.LIVE_EVENT,
            subTitleTags = baseInfo.subTitleTags,
            metaLogoUrl = baseInfo.images.artworkSquare?.url,
            heroImageUrl = baseInfo.images.detailHero?.url ?: baseInfo.images.default?.url,
            plainLandscape = baseInfo.images.plainLandscape?.url ?: baseInfo.images.default?.url,
            ageRating = baseInfo.ageRating,
            eventDetails = toEventDetails(
                details = baseInfo.details,
                location = "",
            ),
            teaserRow = toTeaserRow(directlyRelatedContent, filterUniqueTeaserWidgets),
            urlPath = baseInfo.urlData.watchPath,
        )
    }

    /**
     * A missing image set or URL becomes a LiveEventImage with an empty source URL, so both teaser
     * images are always present.
     */
    fun toLiveEventTeaserImages(
        images: LiveEventBaseInfoV2Fragment.Images?,
    ): LiveEventTeaserImages = LiveEventTeaserImages(
        artworkPortrait = LiveEventImage(sourceUrl = images?.artworkPortrait?.url.orEmpty()),
        artworkLandscape = LiveEventImage(sourceUrl = images?.artworkLandscape?.url.orEmpty()),
    )

    fun toTeaserWidgetLiveEvent(
        data: DirectlyRelatedContentV2Fragment.OnLiveEvent?,
    ): TeaserWidgetLiveEvent? {
        // One elvis return covers both a null union member and a member without the fragment.
        val teaserData = data?.liveEventV2Fragment ?: return null
        val baseInfo = teaserData.liveEventBaseInfoV2Fragment

        // Unlike the detail model, the category here is taken from the enum's name, and the images
        // are reduced to portrait and landscape teaser artwork.
        return TeaserWidgetLiveEvent(
            id = baseInfo.id,
            mediaType = MediaType.LIVE_EVENT,
            tier = mediaTierOf(baseInfo.requiredPermission),
            title = baseInfo.title,
            description = baseInfo.description,
            teaserImages = toLiveEventTeaserImages(baseInfo.images),
            category = baseInfo.eventCategory.name,
            subCategory = baseInfo.eventSubCategory,
            streamStart = DateTimeUtils.parseUtcToLocalZone(teaserData.streamStart.toString()),
            streamEnd = DateTimeUtils.parseUtcToLocalZone(teaserData.streamEnd.toString()),
            contentId = baseInfo.contentId,
            displayStreamStart = DateTimeUtils.parseUtcToLocalZone(teaserData.displayStreamStart.toString()),
            availableUntil = DateTimeUtils.parseUtcToLocalZone(baseInfo.availableUntil.toString()),
            contentType = ContentType.LIVE_EVENT,
        )
    }

    /**
     * The on-demand teaser is tagged MediaType.MOVIE and ContentType.MOVIE, while the detail model
     * uses ContentType.LIVE_EVENT, and it carries no stream times.
     */
    fun toTeaserWidgetLiveEventVoD(
        data: DirectlyRelatedContentV2Fragment.OnLiveEventVoD?,
    ): TeaserWidgetLiveEventVoD? {
        val teaserData = data?.liveEventVoDV2Fragment ?: return null
        val baseInfo = teaserData.liveEventBaseInfoV2Fragment

        return TeaserWidgetLiveEventVoD(
            id = baseInfo.id,
            contentId = baseInfo.contentId,
            mediaType = MediaType.MOVIE,
            tier = mediaTierOf(baseInfo.requiredPermission),
            title = baseInfo.title,
            description = baseInfo.description,
            teaserImages = toLiveEventTeaserImages(baseInfo.images),
            category = baseInfo.eventCategory.name,
            subCategory = baseInfo.eventSubCategory,
            availableUntil = DateTimeUtils.parseUtcToLocalZone(baseInfo.availableUntil.toString()),
            contentType = ContentType.MOVIE,
        )
    }

    /**
     * Keeps only entries that are a live event or an on-demand event, and returns null when none
     * remain, so no empty row is built. For example, three entries where one is neither kind give
     * a row built from two. That row may still hold fewer widgets, because toTeaserWidgetWatchList
     * drops null conversions.
     */
    fun toTeaserRow(
        directlyRelatedContents: List<DirectlyRelatedContentV2Fragment.DirectlyRelatedContent>?,
        filterUniqueTeaserWidgets: Boolean,
    ): TeaserRow? = directlyRelatedContents
        ?.filter {
            it.onLiveEvent != null ||
                it.onLiveEventVoD != null
        }
        ?.takeIf { it.isNotEmpty() }
        ?.let {
            // The row gets an empty string as its first argument and is typed LIVE_EVENTS; a null
            // widget list becomes an empty one.
            TeaserRow(
                "",
                type = TeaserRowType.LIVE_EVENTS,
                widgets = toTeaserWidgetWatchList(it, filterUniqueTeaserWidgets).orEmpty(),
            )
        }

    /**
     * When the flag is set, the list first goes through distinctLiveEvents. Each entry is then
     * converted with toTeaserWidget, and null results are dropped. A null input returns null.
     */
    fun toTeaserWidgetWatchList(
        directlyRelatedContents: List<DirectlyRelatedContentV2Fragment.DirectlyRelatedContent>?,
        filterUniqueTeaserRows: Boolean = false,
    ): List<TeaserWidgetWatch>? = (if (filterUniqueTeaserRows) directlyRelatedContents?.distinctLiveEvents() else directlyRelatedContents)?.mapNotNull { it.toTeaserWidget() }
}
