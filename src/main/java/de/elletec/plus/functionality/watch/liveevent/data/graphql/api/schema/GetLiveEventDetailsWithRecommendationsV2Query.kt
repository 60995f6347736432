/*
 * Describes one GraphQL query that loads a single live event by ID, together with its related
 * content, and gives Apollo what it needs to run it. The query object carries the variable, the
 * document text, the operation name and the adapters. Apollo writes the variable through the
 * variables adapter, sends the document, and parses the JSON reply with the response adapter into
 * the nested Data classes. The reply's entity is a union: its `__typename` says which of the three
 * inline-fragment holders applies.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.core.graphql.schema.type.Query as GraphQLQueryType
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.adapter.GetLiveEventDetailsWithRecommendationsV2Query_ResponseAdapter
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.adapter.GetLiveEventDetailsWithRecommendationsV2Query_VariablesAdapter
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventErrorV2Fragment
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventV2Fragment
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDV2Fragment
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.selections.GetLiveEventDetailsWithRecommendationsV2QuerySelections

/**
 * The single field is the `$liveEventV2Id` variable. Being a data class, two queries with the same
 * ID compare equal.
 */
data class GetLiveEventDetailsWithRecommendationsV2Query(
        val liveEventV2Id: String,
) : Query<GetLiveEventDetailsWithRecommendationsV2Query.Data> {

    /**
     * Returns the same literal as OPERATION_ID, so the instance method and the companion constant
     * must be kept in step whenever the document changes.
     */
    override fun id(): String = "ff2cb53f9ba4c0cbda7e60891d5b47ca7fb90f8da4f902a5f476f47879ebdde9"

    override fun document(): String = DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Writes this instance's fields as the variables object through the separate variables
     * adapter; a non-null `ID!` in the document matches the non-null String here.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetLiveEventDetailsWithRecommendationsV2Query_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * `obj()` wraps the Data adapter so it reads and writes a whole JSON object, which is how the
     * top-level `data` member of the reply is parsed.
     */
    override fun adapter(): Adapter<Data> = GetLiveEventDetailsWithRecommendationsV2Query_ResponseAdapter.Data.obj()

    /**
     * Describes the root `data` field as the schema's Query type with this operation's selections,
     * which Apollo uses to walk the reply field by field, for example when normalising it into a
     * cache.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = GraphQLQueryType.type
    )
        .selections(
            selections = GetLiveEventDetailsWithRecommendationsV2QuerySelections.liveEventV2
        ).build()

    /**
     * liveEventV2 is nullable, so an ID that matches nothing can come back as null rather than as
     * a parse failure.
     */
    data class Data(
            val liveEventV2: LiveEventV2?,
    ) : Query.Data

    data class LiveEventV2(
            val id: String,
            val entity: Entity,
    )

    /**
     * Only the holder whose type condition matches `__typename` is expected to be filled. The
     * other two stay null, so callers branch on which one is non-null.
     */
    data class Entity(
            val __typename: String,
            val onLiveEventError: OnLiveEventError?,
            val onLiveEvent: OnLiveEvent?,
            val onLiveEventVoD: OnLiveEventVoD?,
    )

    data class OnLiveEventError(
            val __typename: String,
            val liveEventErrorV2Fragment: LiveEventErrorV2Fragment,
    )

    /**
     * Both the LiveEvent and LiveEventVoD branches spread DirectlyRelatedContentV2Fragment,
     * matching the document. The error branch does not, so it carries no related content.
     */
    data class OnLiveEvent(
            val __typename: String,
            val liveEventV2Fragment: LiveEventV2Fragment,
            val directlyRelatedContentV2Fragment: DirectlyRelatedContentV2Fragment,
    )

    data class OnLiveEventVoD(
            val __typename: String,
            val liveEventVoDV2Fragment: LiveEventVoDV2Fragment,
            val directlyRelatedContentV2Fragment: DirectlyRelatedContentV2Fragment,
    )

    companion object {
        const val OPERATION_ID: String = "ff2cb53f9ba4c0cbda7e60891d5b47ca7fb90f8da4f902a5f476f47879ebdde9"

        const val OPERATION_NAME: String = "GetLiveEventDetailsWithRecommendationsV2"

        /**
         * The text holds the operation plus every fragment it reaches, including nested ones such
         * as LiveEventBaseInfoV2Fragment and the four details fragments. GraphQL requires each
         * spread fragment to be defined in the same document, and it rejects fragments that are
         * defined but never used.
         */
        val DOCUMENT: String
            get() = "query GetLiveEventDetailsWithRecommendationsV2(\$liveEventV2Id: ID!) { liveEventV2(id: \$liveEventV2Id) { id entity { __typename ... on LiveEventError { __typename ...LiveEventErrorV2Fragment } ... on LiveEvent { __typename ...LiveEventV2Fragment ...DirectlyRelatedContentV2Fragment } ... on LiveEventVoD { __typename ...LiveEventVoDV2Fragment ...DirectlyRelatedContentV2Fragment } } } }  fragment LiveEventErrorV2Fragment on LiveEventError { code message }  fragment FootballDetails on FootballDetails { competition stadium teams { home away } competitionPhase commentator }  fragment AmericanFootballDetails on AmericanFootballDetails { competition stadium matchdayLogic teams { home away } competitionPhase commentator }  fragment MotorsportDetails on MotorsportDetails { raceSeries raceTrack raceLogic competitionPhase commentator drivers }  fragment ConcertDetails on ConcertDetails { series venue artist lineUp }  fragment LiveEventBaseInfoV2Fragment on LiveEventBaseInfo { id contentId title description ageRating availableUntil requiredPermission eventCategory eventSubCategory subTitleTags images { artworkPortrait { url } artworkLandscape { url } artworkSquare { url } detailHero { url } plainLandscape { url } default { url } } details { __typename ...FootballDetails ...AmericanFootballDetails ...MotorsportDetails ...ConcertDetails } urlData { watchPath } }  fragment LiveEventV2Fragment on LiveEvent { __typename displayStreamStart formatId streamStart streamEnd location ...LiveEventBaseInfoV2Fragment }  fragment LiveEventVoDV2Fragment on LiveEventVoD { __typename ...LiveEventBaseInfoV2Fragment }  fragment DirectlyRelatedContentV2Fragment on LiveEventBaseInfo { directlyRelatedContent { __typename ... on LiveEvent { __typename ...LiveEventV2Fragment } ... on LiveEventError { __typename ...LiveEventErrorV2Fragment } ... on LiveEventVoD { __typename ...LiveEventVoDV2Fragment } } }"
    }
}
