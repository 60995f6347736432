/*
 * Describes a GraphQL query that fetches the events related to one live event. It gives Apollo the
 * variable, the document, the operation name and the adapters. Apollo writes liveEventId through
 * the variables adapter, sends DOCUMENT, and parses the reply through the response adapter into
 * Data, then LiveEvent, a list of RelatedLiveEvent, and finally LiveEventFragment.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.core.graphql.schema.type.Query as GraphQLQueryType
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.adapter.GetLiveEventRecommendationsQuery_ResponseAdapter
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.adapter.GetLiveEventRecommendationsQuery_VariablesAdapter
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.selections.GetLiveEventRecommendationsQuerySelections

data class GetLiveEventRecommendationsQuery(
        val liveEventId: String,
) : Query<GetLiveEventRecommendationsQuery.Data> {

    /**
     * Same literal as OPERATION_ID; both must change together if the document changes.
     */
    override fun id(): String = "5b3a4ca1b7847dbda46cb778d8e8712589479f4b3ac3e295e36226ed257b32d8"

    override fun document(): String = DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetLiveEventRecommendationsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * `obj()` turns the Data adapter into one that reads a full JSON object for the reply's `data`
     * member.
     */
    override fun adapter(): Adapter<Data> = GetLiveEventRecommendationsQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = GraphQLQueryType.type
    )
        .selections(
            selections = GetLiveEventRecommendationsQuerySelections.liveEvent
        ).build()

    /**
     * liveEvent is null when the server returns no event for the given ID.
     */
    data class Data(
            val liveEvent: LiveEvent?,
    ) : Query.Data

    /**
     * A null list and an empty list are different results: the first means the field itself came
     * back null, the second means no related events.
     */
    data class LiveEvent(
            val relatedLiveEvents: List<RelatedLiveEvent>?,
    )

    /**
     * Unlike the union-typed entity in the V2 query, onLiveEvent is non-nullable here, so every
     * list element is parsed as a LiveEvent.
     */
    data class RelatedLiveEvent(
            val __typename: String,
            val onLiveEvent: OnLiveEvent,
    )

    data class OnLiveEvent(
            val __typename: String,
            val liveEventFragment: LiveEventFragment,
    )

    companion object {
        const val OPERATION_ID: String = "5b3a4ca1b7847dbda46cb778d8e8712589479f4b3ac3e295e36226ed257b32d8"

        const val OPERATION_NAME: String = "GetLiveEventRecommendations"

        /**
         * Contains the operation and all fragments it uses, with LiveEventFragment spreading the
         * four details fragments. Unlike the V2 query, it selects titlePress and has no
         * LiveEventBaseInfo or error fragments.
         */
        val DOCUMENT: String
            get() = "query GetLiveEventRecommendations(\$liveEventId: ID!) { liveEvent(id: \$liveEventId) { relatedLiveEvents { __typename ... on LiveEvent { __typename ...LiveEventFragment } } } }  fragment FootballDetails on FootballDetails { competition stadium teams { home away } competitionPhase commentator }  fragment AmericanFootballDetails on AmericanFootballDetails { competition stadium matchdayLogic teams { home away } competitionPhase commentator }  fragment MotorsportDetails on MotorsportDetails { raceSeries raceTrack raceLogic competitionPhase commentator drivers }  fragment ConcertDetails on ConcertDetails { series venue artist lineUp }  fragment LiveEventFragment on LiveEvent { description eventCategory id contentId formatId location streamEnd streamStart title titlePress requiredPermission eventSubCategory subTitleTags ageRating availableUntil displayStreamStart images { artworkPortrait { url } artworkLandscape { url } artworkSquare { url } detailHero { url } plainLandscape { url } default { url } } details { __typename ...FootballDetails ...AmericanFootballDetails ...MotorsportDetails ...ConcertDetails } }"
    }
}
