/*
 * Defines a GraphQL query that fetches one live event by id, together with either its error
 * payload or its directly related content. Apollo drives it through the Query methods: it sends
 * id() or document() with the variables written by serializeVariables, then parses the response
 * with adapter() into the nested Data classes. The Entity class models a union-like field:
 * __typename picks which of its three On* branches is filled. Live events and VoD share one
 * fragment, so callers read related content the same way for both.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.adapter.GetLiveEventRecommendationsV2Query_ResponseAdapter
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.adapter.GetLiveEventRecommendationsV2Query_VariablesAdapter
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventErrorV2Fragment
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.selections.GetLiveEventRecommendationsV2QuerySelections

/**
 * liveEventV2Id is the only variable. It is sent as $liveEventV2Id, typed ID! in the document, so
 * it cannot be null.
 */
data class GetLiveEventRecommendationsV2Query(
    val liveEventV2Id: String
) : Query<GetLiveEventRecommendationsV2Query.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Apollo uses this root field for response and cache normalization. It is named "data", typed
     * by the shared schema Query type, and carries the generated selections that mirror
     * OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
    )
        .selections(GetLiveEventRecommendationsV2QuerySelections.getLiveEventV2Selections)
        .build()

    /**
     * obj() wraps the generated Data adapter so it reads and writes a JSON object for the whole
     * response root.
     */
    override fun adapter(): Adapter<Data> = GetLiveEventRecommendationsV2Query_ResponseAdapter.Data.obj()

    /**
     * The generated variables adapter writes liveEventV2Id from this instance, under the name used
     * in the document.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = GetLiveEventRecommendationsV2Query_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * liveEventV2 is nullable, so a response with no event for the id parses to null instead of
     * failing.
     */
    data class Data(
        val liveEventV2: LiveEventV2?
    ) : Query.Data {
    }

    data class LiveEventV2(
        val id: String,
        val entity: Entity
    ) {
    }

    /**
     * Each On* field is filled only when __typename matches that branch's type condition in the
     * document. For any other typename, all three are null, so callers should check for nulls.
     */
    data class Entity(
        val __typename: String,
        val onLiveEventError: OnLiveEventError?,
        val onLiveEvent: OnLiveEvent?,
        val onLiveEventVoD: OnLiveEventVoD?
    ) {
    }

    data class OnLiveEventError(
        val __typename: String,
        val liveEventErrorV2Fragment: LiveEventErrorV2Fragment
    ) {
    }

    data class OnLiveEvent(
        val __typename: String,
        val directlyRelatedContentV2Fragment: DirectlyRelatedContentV2Fragment
    ) {
    }

    /**
     * This has the same shape as OnLiveEvent, because both inline fragments spread
     * DirectlyRelatedContentV2Fragment.
     */
    data class OnLiveEventVoD(
        val __typename: String,
        val directlyRelatedContentV2Fragment: DirectlyRelatedContentV2Fragment
    ) {
    }

    companion object {
        const val OPERATION_ID: String = "dda1aa968f184df9a9ea612f1cd2ee13a7465e5ed806242764ba45a4177e4fe5"

        /**
         * The document must contain every fragment it spreads, including nested ones. For example,
         * DirectlyRelatedContentV2Fragment pulls in LiveEventV2Fragment, then
         * LiveEventBaseInfoV2Fragment, then the four detail fragments. The escaped \$ stops Kotlin
         * string interpolation.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetLiveEventRecommendationsV2(\$liveEventV2Id: ID!) { liveEventV2(id: \$liveEventV2Id) { id entity { __typename ... on LiveEventError { __typename ...LiveEventErrorV2Fragment } ... on LiveEvent { __typename ...DirectlyRelatedContentV2Fragment } ... on LiveEventVoD { __typename ...DirectlyRelatedContentV2Fragment } } } }  fragment LiveEventErrorV2Fragment on LiveEventError { code message }  fragment FootballDetails on FootballDetails { competition stadium teams { home away } competitionPhase commentator }  fragment AmericanFootballDetails on AmericanFootballDetails { competition stadium matchdayLogic teams { home away } competitionPhase commentator }  fragment MotorsportDetails on MotorsportDetails { raceSeries raceTrack raceLogic competitionPhase commentator drivers }  fragment ConcertDetails on ConcertDetails { series venue artist lineUp }  fragment LiveEventBaseInfoV2Fragment on LiveEventBaseInfo { id contentId title description ageRating availableUntil requiredPermission eventCategory eventSubCategory subTitleTags images { artworkPortrait { url } artworkLandscape { url } artworkSquare { url } detailHero { url } plainLandscape { url } default { url } } details { __typename ...FootballDetails ...AmericanFootballDetails ...MotorsportDetails ...ConcertDetails } urlData { watchPath } }  fragment LiveEventV2Fragment on LiveEvent { __typename displayStreamStart formatId streamStart streamEnd location ...LiveEventBaseInfoV2Fragment }  fragment LiveEventVoDV2Fragment on LiveEventVoD { __typename ...LiveEventBaseInfoV2Fragment }  fragment DirectlyRelatedContentV2Fragment on LiveEventBaseInfo { directlyRelatedContent { __typename ... on LiveEvent { __typename ...LiveEventV2Fragment } ... on LiveEventError { __typename ...LiveEventErrorV2Fragment } ... on LiveEventVoD { __typename ...LiveEventVoDV2Fragment } } }"

        /**
         * This must equal the operation name written after "query" in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "GetLiveEventRecommendationsV2"
    }
}
