/*
 * Builds fixed GraphQL response models for three queries: live event details, details with related
 * content, and recommendations. Base holds two shared base-info fragments, one for a live event
 * and one for a VoD, built from the same images and American football details. Details wraps the
 * live one in a LiveEventV2Fragment through createLiveEvent. DirectlyRelatedContent copies both
 * base infos with indexed texts to build related-content lists, and
 * DetailsWithRecommendations.createData joins these, so its three counts set how many live, VoD
 * and error items a response holds. Each query Entity carries at most one non-null variant among
 * error, live event and VoD, and all three null stands for an empty result.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.v2

import de.elletec.plus.functionality.shared.core.graphql.schema.type.EventCategory
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.GetLiveEventDetailsV2Query
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.GetLiveEventDetailsWithRecommendationsV2Query
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.GetLiveEventRecommendationsV2Query
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.AmericanFootballDetails
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventErrorV2Fragment
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventV2Fragment
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDV2Fragment
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

/**
 * Fixed image URLs, one per image slot of Base.images; detailHero is used twice, for its own slot
 * and for the default slot.
 */
private const val artworkLandscape = "https://images.streaming-dev.example/watch/47114711/artwork_landscape/ka-2c-fs-iz/image"

private const val artworkPortrait = "https://images.streaming-dev.example/watch/47114711/artwork_portrait/i3-pq-ms-iv/image"

private const val artworkSquare = "https://images.streaming-dev.example/watch/47114711/artwork_square/6u-xn-yx-dy/image"

private const val detailHero = "https://images.streaming-dev.example/watch/47114711/detail_hero/et-kf-un-zp/image"

private const val plainLandscape = "https://images.streaming-dev.example/watch/47114711/plain_landscape/sg-63-7y-fd/image"

/**
 * Each nested object is initialized on its first access, as Kotlin objects are, so Base is built
 * when Details or DirectlyRelatedContent first reads it.
 */
object MockTestData {
    object Base {
        /**
         * Shared by both base infos, so live and VoD items show the same five images; the default
         * slot points at the detail hero URL.
         */
        private val images =
            LiveEventBaseInfoV2Fragment.Images(
                artworkLandscape = LiveEventBaseInfoV2Fragment.ArtworkLandscape(artworkLandscape),
                artworkPortrait = LiveEventBaseInfoV2Fragment.ArtworkPortrait(artworkPortrait),
                artworkSquare = LiveEventBaseInfoV2Fragment.ArtworkSquare(artworkSquare),
                detailHero = LiveEventBaseInfoV2Fragment.DetailHero(detailHero),
                plainLandscape = LiveEventBaseInfoV2Fragment.PlainLandscape(plainLandscape),
                default = LiveEventBaseInfoV2Fragment.Default(detailHero),
            )

        /**
         * Polymorphic details with __typename AmericanFootballDetails and only the matching field
         * set; the classic, challenge and trick-shoot variants stay null, so a reader that picks
         * the non-null variant lands on the football one.
         */
        private val details =
            LiveEventBaseInfoV2Fragment.Details(
                __typename = "AmericanFootballDetails",
                classicDetails = null,
                americanFootballDetails =
                    AmericanFootballDetails(
                        competitionName = "Test competition",
                        stadiumInformation = "Test stadium",
                        matchdayContext = "Test matchday logic",
                        teams =
                            AmericanFootballDetails.Teams(
                                homeTeam = "Test home team",
                                guestTeam = "Test away team",
                            ),
                        competitionPhase = "Test competition phase",
                        commentary = "Test commentator",
                    ),
                challengeDetails = null,
                trickShootDetails = null,
            )

        /**
         * Base info for the live case; availableUntil is the fixed parsed instant plus three
         * hours, the same value createLiveEvent uses for its own availableUntil, so both layers
         * agree. Its age rating of 0 and its access string are copied unchanged into every related
         * live item.
         */
        val liveEventBaseInfo =
            LiveEventBaseInfoV2Fragment(
                id = "Test liveEventBaseInfo ID",
                contentId = "Test liveEventBaseInfo content ID",
                title = "Test title",
                description = "Test description",
                ageRating = 0,
                availableUntil = Instant.parse("2025-02-20T22:00:00.000+01:00") + 3.hours,
                access = "liveeventAccessToFreeTv",
                eventCategory = EventCategory.SPORTS,
                eventSubCategory = "Test sub category",
                subTitleTags = listOf("test tag 1", "test tag 2"),
                images = images,
                details = details,
                urlData = LiveEventBaseInfoV2Fragment.UrlData("test/watch/path"),
            )

        /**
         * Base info for the VoD case; unlike the live one, availableUntil comes from the system
         * clock when Base is first initialized, so it lies three hours after that moment and
         * differs between runs. Every VoD related item copies it and so carries the same value.
         */
        val vodBaseInfo =
            LiveEventBaseInfoV2Fragment(
                id = "Test vodBaseInfo ID",
                contentId = "Test vodBaseInfo content ID",
                title = "Test VOD title",
                description = "Test VOD description",
                ageRating = 0,
                availableUntil = Clock.System.now() + 3.hours,
                eventCategory = EventCategory.SPORTS,
                eventSubCategory = "Test VOD sub category",
                access = "liveeventAccessToFreeTv",
                subTitleTags = listOf("test VOD tag 1", "test VOD tag 2"),
                images = images,
                details = details,
                urlData = LiveEventBaseInfoV2Fragment.UrlData("test/watch/path"),
            )
    }

    /**
     * Responses for the plain details query; each Entity sets exactly one of its three variants,
     * or none in the empty case.
     */
    object Details {
        /**
         * The live event case: only onLiveEvent is set, wrapping a fresh fragment from
         * createLiveEvent.
         */
        val dataWithLiveEvent =
            GetLiveEventDetailsV2Query.Data(
                liveEventV2 =
                    GetLiveEventDetailsV2Query.LiveEventV2(
                        id = "Test ID dataWithLiveEvent",
                        entity =
                            GetLiveEventDetailsV2Query.Entity(
                                __typename = "LiveEvent",
                                onLiveEventError = null,
                                onLiveEvent =
                                    GetLiveEventDetailsV2Query.OnLiveEvent(
                                        __typename = "OnLiveEvent",
                                        liveEventV2Fragment = createLiveEvent(),
                                    ),
                                onLiveEventVoD = null,
                            ),
                    ),
            )

        /**
         * The error case: only onLiveEventError is set, with the default code and message from
         * createError.
         */
        private val dataWithError =
            GetLiveEventDetailsV2Query.Data(
                liveEventV2 =
                    GetLiveEventDetailsV2Query.LiveEventV2(
                        id = "Test ID Error",
                        entity =
                            GetLiveEventDetailsV2Query.Entity(
                                __typename = "LiveEvent",
                                onLiveEventError = createError(),
                                onLiveEvent = null,
                                onLiveEventVoD = null,
                            ),
                    ),
            )

        /**
         * All three variants are null while the wrapper and id are present, so a reader that
         * checks the variants rather than liveEventV2 itself finds no content.
         */
        private val emptyData =
            GetLiveEventDetailsV2Query.Data(
                liveEventV2 =
                    GetLiveEventDetailsV2Query.LiveEventV2(
                        id = "Test ID Empty",
                        entity =
                            GetLiveEventDetailsV2Query.Entity(
                                __typename = "LiveEvent",
                                onLiveEventError = null,
                                onLiveEvent = null,
                                onLiveEventVoD = null,
                            ),
                    ),
            )

        /**
         * The VoD case: only onLiveEventVoD is set, wrapping Base.vodBaseInfo, whose
         * availableUntil depends on when Base was initialized.
         */
        private val dataWithVod =
            GetLiveEventDetailsV2Query.Data(
                liveEventV2 =
                    GetLiveEventDetailsV2Query.LiveEventV2(
                        id = "Test VOD ID",
                        entity =
                            GetLiveEventDetailsV2Query.Entity(
                                __typename = "LiveEvent",
                                onLiveEventError = null,
                                onLiveEvent = null,
                                onLiveEventVoD =
                                    GetLiveEventDetailsV2Query.OnLiveEventVoD(
                                        __typename = "OnLiveEventVoD",
                                        liveEventVoDV2Fragment = LiveEventVoDV2Fragment(
                                            __typename = "LiveEventVoD",
                                            liveEventBaseInfoV2Fragment = Base.vodBaseInfo,
                                        ),
                                    ),
                            ),
                    ),
            )

        /**
         * A single error instance built at object initialization with the default code and
         * message.
         */
        private val onLiveEventError = createError()

        /**
         * The defaults let callers build the common error without arguments; the wrapper uses
         * __typename LiveEventError.
         */
        private fun createError(
            code: String = "Test error code",
            message: String = "Test error message",
        ) = GetLiveEventDetailsV2Query.OnLiveEventError(
            __typename = "LiveEventError",
            liveEventErrorV2Fragment =
                LiveEventErrorV2Fragment(
                    code = code,
                    message = message,
                ),
        )

        /**
         * A function rather than a val, so the property initializers above it can call it without
         * reading a field that is not yet initialized. Each call returns a new fragment, but all
         * of them share Base.liveEventBaseInfo. The times hang off one parsed instant T:
         * availableFrom is T, startTime is T plus 30 minutes and availableUntil is T plus 3 hours,
         * giving a three-hour window whose start falls half an hour in.
         */
        fun createLiveEvent() =
            LiveEventV2Fragment(
                __typename = "LiveEvent",
                startTime = Instant.parse("2025-02-20T22:00:00.000+01:00") + 30.minutes,
                availableFrom = Instant.parse("2025-02-20T22:00:00.000+01:00"),
                availableUntil = Instant.parse("2025-02-20T22:00:00.000+01:00") + 3.hours,
                formatId = "formatId",
                location = "Test location",
                liveEventBaseInfoV2Fragment = Base.liveEventBaseInfo,
            )
    }

    /**
     * Responses for the details-with-recommendations query, which adds related content to the live
     * event variant.
     */
    object DetailsWithRecommendations {
        /**
         * Error case with only onLiveEventError set; it uses this object's own createError, whose
         * type belongs to this query and not to the plain details query.
         */
        private val dataWithError =
            GetLiveEventDetailsWithRecommendationsV2Query.Data(
                liveEventV2 =
                    GetLiveEventDetailsWithRecommendationsV2Query.LiveEventV2(
                        id = "Test ID dataWithError",
                        entity =
                            GetLiveEventDetailsWithRecommendationsV2Query.Entity(
                                __typename = "LiveEvent",
                                onLiveEventError = createError(),
                                onLiveEvent = null,
                                onLiveEventVoD = null,
                            ),
                    ),
            )

        /**
         * Empty case with all three variants null.
         */
        private val emptyData =
            GetLiveEventDetailsWithRecommendationsV2Query.Data(
                liveEventV2 =
                    GetLiveEventDetailsWithRecommendationsV2Query.LiveEventV2(
                        id = "Test ID emptyData",
                        entity =
                            GetLiveEventDetailsWithRecommendationsV2Query.Entity(
                                __typename = "LiveEvent",
                                onLiveEventError = null,
                                onLiveEvent = null,
                                onLiveEventVoD = null,
                            ),
                    ),
            )

        /**
         * Same shape as Details.createError but typed for this query, since each generated query
         * has its own OnLiveEventError class.
         */
        private fun createError(
            code: String = "Test error code",
            message: String = "Test error message",
        ) = GetLiveEventDetailsWithRecommendationsV2Query.OnLiveEventError(
            __typename = "LiveEventError",
            liveEventErrorV2Fragment =
                LiveEventErrorV2Fragment(
                    code = code,
                    message = message,
                ),
        )

        /**
         * Builds the live event case with related content; the three counts go straight to
         * DirectlyRelatedContent.createFragment. With the defaults 4, 4 and 0 the related list
         * holds eight items, four live then four VoD, and no errors.
         */
        fun createData(
            liveEventsCount: Int = 4,
            liveEventsVoDCount: Int = 4,
            errorCount: Int = 0,
        ) = GetLiveEventDetailsWithRecommendationsV2Query.Data(
            liveEventV2 =
                GetLiveEventDetailsWithRecommendationsV2Query.LiveEventV2(
                    id = "Test liveEventWithRecommendations ID 1",
                    entity =
                        GetLiveEventDetailsWithRecommendationsV2Query.Entity(
                            __typename = "LiveEventWithRecommendations",
                            onLiveEventError = null,
                            onLiveEvent =
                                GetLiveEventDetailsWithRecommendationsV2Query.OnLiveEvent(
                                    __typename = "OnLiveEvent",
                                    liveEventV2Fragment = Details.createLiveEvent(),
                                    relatedContent =
                                        DirectlyRelatedContent.createFragment(
                                            liveEventCount = liveEventsCount,
                                            liveEventVodCount = liveEventsVoDCount,
                                            errorCount = errorCount,
                                        ),
                                ),
                            onLiveEventVoD = null,
                        ),
                ),
        )
    }

    /**
     * Builds related-content lists in which each item sets one of three variants on a wrapper
     * typed DirectlyRelatedContent.
     */
    object DirectlyRelatedContent {

        /**
         * Wraps the result of createItems in the fragment type and adds no items of its own.
         */
        fun createFragment(
            liveEventCount: Int,
            liveEventVodCount: Int,
            errorCount: Int,
        ) = DirectlyRelatedContentV2Fragment(
            items =
                createItems(
                    liveEventCount = liveEventCount,
                    liveEventVodCount = liveEventVodCount,
                    errorCount = errorCount,
                ),
        )
        /**
         * Item order is fixed: all live items, then all VoD items, then all errors, each group
         * numbered from 0. For counts 2, 1 and 1 the list is live 0, live 1, VoD 0, error 0. A
         * zero or negative count adds nothing for that group, since repeat then runs no
         * iterations.
         */
        fun createItems(
            liveEventCount: Int,
            liveEventVodCount: Int,
            errorCount: Int,
        ) = mutableListOf<DirectlyRelatedContentV2Fragment.DirectlyRelatedContent>().apply {
            repeat(liveEventCount) {
                add(createLiveEventItem(it))
            }

            // VoD indexes restart at 0, so a live item and a VoD item can carry the same number,
            // though the wording of their texts differs.
            repeat(liveEventVodCount) {
                add(createVodItem(it))
            }

            // Error codes and messages carry the loop index, for example error code 0, so each
            // error item is distinct.
            repeat(errorCount) {
                add(
                    createError(
                        code = "error code $it",
                        message = "error message $it",
                    ),
                )
            }
        }

        /**
         * No defaults, unlike the query-level createError functions; the inner wrapper uses
         * __typename OnLiveEventError.
         */
        fun createError(
            code: String,
            message: String,
        ) = DirectlyRelatedContentV2Fragment.DirectlyRelatedContent(
            __typename = "DirectlyRelatedContent",
            onLiveEventError =
                DirectlyRelatedContentV2Fragment.OnLiveEventError(
                    __typename = "OnLiveEventError",
                    liveEventErrorV2Fragment =
                        LiveEventErrorV2Fragment(
                            code = code,
                            message = message,
                        ),
                ),
            onLiveEvent = null,
            onLiveEventVoD = null,
        )

        /**
         * Starts from a fresh createLiveEvent fragment, keeping its times, and replaces only the
         * text fields of its base info; images, details, age rating, access, category and urlData
         * stay those of Base.liveEventBaseInfo. With suffix 2 the id is Test related content ID 2;
         * with null the template inserts an empty string, leaving a trailing space after ID.
         */
        fun createLiveEventItem(suffix: Int? = null) =
            DirectlyRelatedContentV2Fragment.DirectlyRelatedContent(
                __typename = "DirectlyRelatedContent",
                onLiveEvent =
                    DirectlyRelatedContentV2Fragment.OnLiveEvent(
                        __typename = "OnLiveEvent",
                        liveEventV2Fragment =
                            Details.createLiveEvent().copy(
                                liveEventBaseInfoV2Fragment =
                                    Details.createLiveEvent().liveEventBaseInfoV2Fragment.copy(
                                        id = "Test related content ID ${suffix ?: ""}",
                                        contentId = "Test related content content ID ${suffix ?: ""}",
                                        title = "Test related content title ${suffix ?: ""}",
                                        description = "Test related content description ${suffix ?: ""}",
                                        eventSubCategory =
                                            "Test related content sub category ${suffix ?: ""}",
                                        subTitleTags =
                                            listOf(
                                                "test related content tag 1 ${suffix ?: ""}",
                                                "test related content tag 2 ${suffix ?: ""}",
                                            ),
                                    ),
                            ),
                    ),
                onLiveEventError = null,
                onLiveEventVoD = null,
            )

        /**
         * Copies Base.vodBaseInfo and replaces its texts with ones carrying the index, so index 3
         * gives the id Test related VoD content ID 3; availableUntil, images and details stay
         * those of the VoD base info. Unlike createLiveEventItem, the index is required.
         */
        fun createVodItem(index: Int) =
            DirectlyRelatedContentV2Fragment.DirectlyRelatedContent(
                __typename = "DirectlyRelatedContent",
                onLiveEvent = null,
                onLiveEventError = null,
                onLiveEventVoD =
                    DirectlyRelatedContentV2Fragment.OnLiveEventVoD(
                        __typename = "OnLiveEventVoD",
                        liveEventVoDV2Fragment =
                            LiveEventVoDV2Fragment(
                                __typename = "LiveEventVoD",
                                liveEventBaseInfoV2Fragment =
                                    Base.vodBaseInfo.copy(
                                        id = "Test related VoD content ID $index",
                                        contentId = "Test related VoD content content ID $index",
                                        title = "Test related VoD content title $index",
                                        description =
                                            "Test related VoD content description $index",
                                        eventSubCategory =
                                            "Test related VoD content sub category $index",
                                        subTitleTags =
                                            listOf(
                                                "test related VoD content tag 1 $index",
                                                "test related VoD content tag 2 $index",
                                            ),
                                    ),
                            ),
                    ),
            )
    }

    /**
     * Responses for the recommendations query; both cases here carry __typename
     * LiveEventRecommendations on the entity.
     */
    object Recommendations {
        /**
         * Empty case with all three variants null.
         */
        private val emptyData: GetLiveEventRecommendationsV2Query.Data =
            GetLiveEventRecommendationsV2Query.Data(
                liveEventV2 =
                    GetLiveEventRecommendationsV2Query.LiveEventV2(
                        id = "Test recommendation ID Empty",
                        entity =
                            GetLiveEventRecommendationsV2Query.Entity(
                                __typename = "LiveEventRecommendations",
                                onLiveEventError = null,
                                onLiveEvent = null,
                                onLiveEventVoD = null,
                            ),
                    ),
            )

        /**
         * Error case with only onLiveEventError set, built by this object's createError.
         */
        private val dataWithError: GetLiveEventRecommendationsV2Query.Data =
            GetLiveEventRecommendationsV2Query.Data(
                liveEventV2 =
                    GetLiveEventRecommendationsV2Query.LiveEventV2(
                        id = "Test recommendation ID Error",
                        entity =
                            GetLiveEventRecommendationsV2Query.Entity(
                                __typename = "LiveEventRecommendations",
                                onLiveEventError = createError(),
                                onLiveEvent = null,
                                onLiveEventVoD = null,
                            ),
                    ),
            )

        /**
         * Typed for the recommendations query; the wrapper uses __typename LiveEventError like the
         * other query-level helpers.
         */
        private fun createError(
            code: String = "Test error code",
            message: String = "Test error code",
        ) = GetLiveEventRecommendationsV2Query.OnLiveEventError(
            __typename = "LiveEventError",
            liveEventErrorV2Fragment =
                LiveEventErrorV2Fragment(
                    code = code,
                    message = message,
                ),
        )
    }
}
