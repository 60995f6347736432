/*
 * Converts generated GraphQL query results for a live event into the app's detail and teaser
 * entities. Both detail mappers build LiveEventDetailsData from the shared LiveEventFragment. They
 * pass each timestamp through DateTimeUtils.parseUtcToLocalZone and hand the sport- or
 * concert-specific block to toEventDetails. Recommendation lists are de-duplicated by contentId
 * (always in one path, optionally in the other) and then sent item by item through toTeaserWidget.
 * That function picks a live-event or VoD teaser depending on which fragment it receives. The
 * functions are top-level and keep no state, so they can be called in any order.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.v1.mapper

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.liveevents.LiveEventImage
import de.elletec.plus.entities.liveevents.LiveEventTeaserImages
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEventVoD
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatch
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.GetLiveEventDetailsQuery
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.GetLiveEventDetailsWithRecommendationsQuery
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.GetLiveEventRecommendationsQuery
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment
import de.elletec.plus.functionality.watch.liveevent.entities.EventDetails
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventDetailsData
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventTeams
import de.elletec.plus.functionality.watch.liveevent.entities.mediaTierOf
import de.elletec.plus.interactor.common.utils.DateTimeUtils

/**
 * Returns null when the response has no liveEvent. This query carries no share URL, so urlPath is
 * left empty and no teaser row is set. Both hero and landscape images fall back to the default image,
 * and stay null if that is also missing.
 */
fun GetLiveEventDetailsQuery.Data.toLiveEventDetailsData(): LiveEventDetailsData? {
    return liveEvent?.let {
        val liveEventFragment = it.liveEventFragment
        // playerConfig is always null from this mapper. Each of the four stream timestamps is
        // turned into a string first, because parseUtcToLocalZone takes text rather than the
        // generated scalar type.
        LiveEventDetailsData(
            id = liveEventFragment.id,
            contentId = liveEventFragment.contentId,
            formatId = liveEventFragment.formatId,
            title = liveEventFragment.title,
            description = liveEventFragment.description,
            ageRating = liveEventFragment.ageRating,
            tier = mediaTierOf(liveEventFragment.requiredPermission),
            contentType = ContentType.LIVE_EVENT,
            subTitleTags = liveEventFragment.subTitleTags,
            category = liveEventFragment.eventCategory.toString(),
            subCategory = liveEventFragment.eventSubCategory,
            playerConfig = null,
            streamStart = DateTimeUtils.parseUtcToLocalZone(liveEventFragment.streamStart.toString()),
            streamEnd = DateTimeUtils.parseUtcToLocalZone(liveEventFragment.streamEnd.toString()),
            displayStreamStart = DateTimeUtils.parseUtcToLocalZone(liveEventFragment.displayStreamStart.toString()),
            availableUntil = DateTimeUtils.parseUtcToLocalZone(liveEventFragment.availableUntil.toString()),
            metaLogoUrl = liveEventFragment.images.artworkSquare?.url,
            heroImageUrl = liveEventFragment.images.detailHero?.url ?: liveEventFragment.images.default?.url,
            plainLandscape = liveEventFragment.images.plainLandscape?.url ?: liveEventFragment.images.default?.url,
            eventDetails = liveEventFragment.details.toEventDetails(liveEventFragment.location),
            urlPath = ""
        )
    }
}

/**
 * Builds the EventDetails subtype from whichever detail block is present. The blocks are tried in
 * a fixed order: football, American football, motorsport, then concert. Missing string fields
 * become empty strings and missing teams stay null. When the receiver is null, or none of the four
 * blocks is set, the result is EventDetails.None. The location is passed in separately because it
 * is read from the fragment itself, not from any detail block.
 */
fun LiveEventFragment.Details?.toEventDetails(location: String?): EventDetails {
    return this?.let {
        // Each let only yields null when its own block is null, since the constructors never
        // return null. So the first non-null block wins and the rest are ignored. For example, a
        // Details holding both footballDetails and concertDetails maps to LiveEventFootballDetails
        // only.
        it.footballDetails?.let { footballDetails ->
            EventDetails.LiveEventFootballDetails(
                competition = footballDetails.competition.orEmpty(),
                stadium = footballDetails.stadium.orEmpty(),
                teams = footballDetails.teams?.let { teams ->
                    LiveEventTeams(
                        home = teams.home,
                        away = teams.away
                    )
                },
                competitionPhase = footballDetails.competitionPhase.orEmpty(),
                commentator = footballDetails.commentator.orEmpty(),
                location = location.orEmpty(),
            )
        } ?: it.americanFootballDetails?.let { americanFootballDetails ->
            EventDetails.LiveEventAmericanFootballDetails(
                competition = americanFootballDetails.competition.orEmpty(),
                stadium = americanFootballDetails.stadium.orEmpty(),
                matchdayLogic = americanFootballDetails.matchdayLogic.orEmpty(),
                teams = americanFootballDetails.teams?.let { teams ->
                    LiveEventTeams(
                        home = teams.home,
                        away = teams.away
                    )
                },
                competitionPhase = americanFootballDetails.competitionPhase.orEmpty(),
                commentator = americanFootballDetails.commentator.orEmpty(),
                location = location.orEmpty(),
            )
        } ?: it.motorsportDetails?.let { motorsportDetails ->
            EventDetails.LiveEventMotorsportDetails(
                raceSeries = motorsportDetails.raceSeries.orEmpty(),
                raceTrack = motorsportDetails.raceTrack.orEmpty(),
                raceLogic = motorsportDetails.raceLogic.orEmpty(),
                competitionPhase = motorsportDetails.competitionPhase.orEmpty(),
                commentator = motorsportDetails.commentator.orEmpty(),
                location = location.orEmpty(),
                drivers = motorsportDetails.drivers.orEmpty()
            )
        } ?: it.concertDetails?.let { concertDetails ->
            EventDetails.LiveEventConcertDetails(
                series = concertDetails.series.orEmpty(),
                venue = concertDetails.venue.orEmpty(),
                artist = concertDetails.artist.orEmpty(),
                location = location.orEmpty(),
                lineUp = concertDetails.lineUp.orEmpty(),
            )
        }
    } ?: EventDetails.None
}

/**
 * The filterUniqueTeaserWidgets flag travels through toTeaserRow to toTeaserWidgets. When it is
 * true, recommendations whose contentId repeats an earlier one are dropped before they become
 * widgets.
 */
fun GetLiveEventDetailsWithRecommendationsQuery.Data.toLiveEventDetailsWithRecommendations(
    filterUniqueTeaserWidgets: Boolean
): LiveEventDetailsData? {
    // Unlike the plain details mapper, formatId is read from the query's liveEvent node rather
    // than from the fragment. urlPath comes from urlData. teaserRow stays null when
    // relatedLiveEvents is null.
    return liveEvent?.let {
        val liveEventFragment = it.liveEventFragment
        LiveEventDetailsData(
            id = liveEventFragment.id,
            contentId = liveEventFragment.contentId,
            formatId = it.formatId,
            title = liveEventFragment.title,
            description = liveEventFragment.description,
            ageRating = liveEventFragment.ageRating,
            tier = mediaTierOf(liveEventFragment.requiredPermission),
            contentType = ContentType.LIVE_EVENT,
            subTitleTags = liveEventFragment.subTitleTags,
            category = liveEventFragment.eventCategory.toString(),
            subCategory = liveEventFragment.eventSubCategory,
            playerConfig = null,
            streamStart = DateTimeUtils.parseUtcToLocalZone(liveEventFragment.streamStart.toString()),
            streamEnd = DateTimeUtils.parseUtcToLocalZone(liveEventFragment.streamEnd.toString()),
            displayStreamStart = DateTimeUtils.parseUtcToLocalZone(liveEventFragment.displayStreamStart.toString()),
            availableUntil = DateTimeUtils.parseUtcToLocalZone(liveEventFragment.availableUntil.toString()),
            metaLogoUrl = liveEventFragment.images.artworkSquare?.url,
            heroImageUrl = liveEventFragment.images.detailHero?.url ?: liveEventFragment.images.default?.url,
            eventDetails = liveEventFragment.details.toEventDetails(liveEventFragment.location),
            plainLandscape = liveEventFragment.images.plainLandscape?.url ?: liveEventFragment.images.default?.url,
            // Data specific to recommendations query
            teaserRow = it.relatedLiveEvents?.toTeaserRow(
                filterUniqueTeaserWidgets = filterUniqueTeaserWidgets
            ),
            urlPath = it.urlData.watchPath
        )
    }
}

/**
 * Returns images whose URLs are never null. A null Images object, or any missing artwork, yields
 * an empty-string sourceUrl, so teaser code can read both entries without null checks.
 */
private fun LiveEventFragment.Images?.toTeaserImages(): LiveEventTeaserImages {
    return this?.let { images ->
        LiveEventTeaserImages(
            artworkLandscape = LiveEventImage(sourceUrl = images.artworkLandscape?.url.orEmpty()),
            artworkPortrait = LiveEventImage(sourceUrl = images.artworkPortrait?.url.orEmpty())
        )
    } ?: LiveEventTeaserImages(
        artworkLandscape = LiveEventImage(sourceUrl = ""),
        artworkPortrait = LiveEventImage(sourceUrl = "")
    )
}

/**
 * Uses the same empty-string fallback as the live-event version. The receiver is non-nullable
 * here, so only the individual artworks can be missing.
 */
private fun LiveEventVoDFragment.Images.toVoDTeaserImages(): LiveEventTeaserImages {
    return LiveEventTeaserImages(
        artworkLandscape = LiveEventImage(sourceUrl = this.artworkLandscape?.url.orEmpty()),
        artworkPortrait = LiveEventImage(sourceUrl = this.artworkPortrait?.url.orEmpty())
    )
}

// region Recommendations

// Convenience top-level function to extract recommended entities
fun GetLiveEventRecommendationsQuery.Data.getRecommendedLiveEvents(): List<TeaserWidgetLiveEvent>? {
    // Returns null when either liveEvent or relatedLiveEvents is absent, which keeps "no data"
    // apart from an empty list. Unlike the details-with-recommendations path, duplicates are
    // always removed here.
    return liveEvent?.relatedLiveEvents?.toDistinctTeaserWidgets()
}

// Internal extension function to remove duplicates and map to teaser widgets
private fun List<GetLiveEventRecommendationsQuery.RelatedLiveEvent>.toDistinctTeaserWidgets(): List<TeaserWidgetLiveEvent> {
    // distinctBy keeps the first item for each contentId in list order. For example, contentIds
    // [a, b, a] leave [a, b]. After that, mapNotNull drops any item whose widget is not a
    // TeaserWidgetLiveEvent.
    return this
        .distinctBy { it.onLiveEvent.liveEventFragment.contentId }
        .mapNotNull { it.toTeaserWidgetLiveEvent() }
}

// Single recommendation mappers
private fun GetLiveEventRecommendationsQuery.RelatedLiveEvent.toTeaserWidgetLiveEvent(): TeaserWidgetLiveEvent? {
    // Only the live-event fragment is passed, so toTeaserWidget takes its first branch. The safe
    // cast then succeeds and gives back the narrower widget type.
    return toTeaserWidget(
        onLiveEvent = this.onLiveEvent.liveEventFragment,
        onLiveEventVoD = null
    ) as? TeaserWidgetLiveEvent
}

private fun GetLiveEventDetailsWithRecommendationsQuery.RelatedLiveEvent.toTeaserWidgetWatch(): TeaserWidgetWatch? {
    // No cast is needed here, because the caller works with the general TeaserWidgetWatch type
    // that toTeaserWidget already returns.
    return toTeaserWidget(
        onLiveEvent = this.onLiveEvent.liveEventFragment,
        onLiveEventVoD = null
    )
}

// endregion

// region Generic Teaser Widget

private fun toTeaserWidget(
    onLiveEvent: LiveEventFragment?,
    onLiveEventVoD: LiveEventVoDFragment?
): TeaserWidgetWatch? {
    // The live-event fragment is checked before the VoD fragment. If both are given, only the live
    // event is mapped and the VoD data is ignored.
    return when {
        onLiveEvent != null -> {
            // category uses the enum name here, while the detail mappers call toString. The images
            // go through toTeaserImages, which accepts a null Images object.
            TeaserWidgetLiveEvent(
                id = onLiveEvent.id,
                contentId = onLiveEvent.contentId,
                mediaType = MediaType.LIVE_EVENT,
                tier = mediaTierOf(onLiveEvent.requiredPermission),
                title = onLiveEvent.title,
                description = onLiveEvent.description,
                teaserImages = onLiveEvent.images.toTeaserImages(),
                category = onLiveEvent.eventCategory.name,
                subCategory = onLiveEvent.eventSubCategory,
                streamStart = DateTimeUtils.parseUtcToLocalZone(onLiveEvent.streamStart.toString()),
                streamEnd = DateTimeUtils.parseUtcToLocalZone(onLiveEvent.streamEnd.toString()),
                displayStreamStart = DateTimeUtils.parseUtcToLocalZone(onLiveEvent.displayStreamStart.toString()),
                availableUntil = DateTimeUtils.parseUtcToLocalZone(onLiveEvent.availableUntil.toString()),
                contentType = ContentType.LIVE_EVENT,
            )
        }

        onLiveEventVoD != null -> {
            // The VoD teaser takes availableUntil as its only timestamp. It sets contentType to
            // MOVIE while mediaType stays LIVE_EVENT.
            TeaserWidgetLiveEventVoD(
                id = onLiveEventVoD.id,
                contentId = onLiveEventVoD.contentId,
                mediaType = MediaType.LIVE_EVENT,
                tier = mediaTierOf(onLiveEventVoD.requiredPermission),
                title = onLiveEventVoD.title,
                description = onLiveEventVoD.description,
                teaserImages = onLiveEventVoD.images.toVoDTeaserImages(),
                category = onLiveEventVoD.eventCategory.name,
                subCategory = onLiveEventVoD.eventSubCategory,
                availableUntil = DateTimeUtils.parseUtcToLocalZone(onLiveEventVoD.availableUntil.toString()),
                contentType = ContentType.MOVIE,
            )
        }

        else -> {
            // Reached only when both fragments are null. Every caller in this file feeds the
            // result into mapNotNull or a safe cast, so such an item simply vanishes from the
            // list.
            null
        }
    }
}

// Wrapper for returning already a list of TeaserWidgetWatch.
fun List<GetLiveEventDetailsWithRecommendationsQuery.RelatedLiveEvent>.toTeaserWidgets(
    filterUniqueTeaserWidgets: Boolean
): List<TeaserWidgetWatch> {
    // The let picks either the de-duplicated list or the original one before mapping. For example,
    // contentIds [x, y, x] give two widgets when filterUniqueTeaserWidgets is true and three when
    // it is false.
    return this
        .let { events ->
            if (filterUniqueTeaserWidgets) {
                // As with distinctBy elsewhere, the first occurrence of each contentId is the one
                // kept, so the recommendation order is preserved.
                events.distinctBy { it.onLiveEvent.liveEventFragment.contentId }
            } else {
                events
            }
        }
        .mapNotNull { it.toTeaserWidgetWatch() }
}

// Wrapper for returning a full teaser row.
fun List<GetLiveEventDetailsWithRecommendationsQuery.RelatedLiveEvent>.toTeaserRow(
    filterUniqueTeaserWidgets: Boolean
): TeaserRow {
    // The row is built even when there are no widgets, in which case the widgets list is empty.
    // headline and id are always empty strings, and type is fixed to LIVE_EVENTS.
    return TeaserRow(
        headline = "",
        id = "",
        type = TeaserRowType.LIVE_EVENTS,
        widgets = this.toTeaserWidgets(filterUniqueTeaserWidgets)
    )
}

// endregion
