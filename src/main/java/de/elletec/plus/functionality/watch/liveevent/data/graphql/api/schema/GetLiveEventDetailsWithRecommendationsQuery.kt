/*
 * Describes a GraphQL query, for Apollo Kotlin, that fetches one live event by id along with its
 * related live events and its watch path. A client sends the text from document() and writes the
 * single liveEventId variable through serializeVariables. It then parses the response JSON with
 * the adapter from adapter() into the nested Data, LiveEvent, UrlData, RelatedLiveEvent and
 * OnLiveEvent classes. rootField() gives the same selection tree in compiled form. The companion
 * object holds the operation text followed by every fragment it spreads.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.adapter.GetLiveEventDetailsWithRecommendationsQuery_ResponseAdapter
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.adapter.GetLiveEventDetailsWithRecommendationsQuery_VariablesAdapter
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.selections.GetLiveEventDetailsWithRecommendationsQuerySelections

class GetLiveEventDetailsWithRecommendationsQuery(
  val liveEventId: String,
) : Query<GetLiveEventDetailsWithRecommendationsQuery.Data> {
  /**
   * obj() turns the generated field adapter for Data into an Adapter for the whole response
   * object.
   */
  override fun adapter(): Adapter<Data> = GetLiveEventDetailsWithRecommendationsQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Writes liveEventId, the only variable, as the JSON variables object that goes with the
    // document.
    GetLiveEventDetailsWithRecommendationsQuery_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  override fun document(): String = getQuery()

  // The root type is the schema's Query type, not Apollo's Query interface
  override fun rootField(): CompiledField = CompiledField.Builder("data", de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type).selections(GetLiveEventDetailsWithRecommendationsQuerySelections.getLiveEventSelections).build()

  /**
   * Fixed identifier for this exact query text.
   */
  override fun id(): String = "afd4659d18c1e896e3a2117ed3b27c8e01cd5417fab47b4971c96b5c3bc24c20"

  override fun name(): String = "GetLiveEventDetailsWithRecommendations"

  /**
   * Only liveEventId is compared, so two instances built with the same id are equal, matching
   * hashCode below.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetLiveEventDetailsWithRecommendationsQuery) return false
    return liveEventId == other.liveEventId
  }

  override fun hashCode(): Int = liveEventId.hashCode()

  override fun toString(): String = "GetLiveEventDetailsWithRecommendationsQuery(liveEventId=$liveEventId)"

  /**
   * liveEvent is null when the response has null for that field.
   */
  data class Data(
    val liveEvent: LiveEvent?,
  ) : Query.Data

  /**
   * liveEventFragment carries the fields selected by the ...LiveEventFragment spread, while
   * formatId is also selected directly on liveEvent.
   */
  data class LiveEvent(
    val __typename: String,
    val formatId: String?,
    val relatedLiveEvents: List<RelatedLiveEvent>?,
    val urlData: UrlData,
    val liveEventFragment: LiveEventFragment,
  )

  data class UrlData(
    val watchPath: String,
  )

  data class RelatedLiveEvent(
    val __typename: String,
    val onLiveEvent: OnLiveEvent,
  )

  /**
   * Holds the part of a related entry that the inline fragment on LiveEvent selects.
   */
  data class OnLiveEvent(
    val __typename: String,
    val liveEventFragment: LiveEventFragment,
  )

  companion object {
    /**
     * Both \$ and ${'$'} produce a literal dollar sign and ${'!'} produces "!", so the sent text
     * declares $liveEventId: ID!.
     */
    fun getQuery() : String = "query GetLiveEventDetailsWithRecommendations(\$liveEventId: ID${'!'}) { liveEvent(id: ${'$'}liveEventId) { __typename formatId ...LiveEventFragment relatedLiveEvents { __typename ... on LiveEvent { __typename ...LiveEventFragment } } urlData { watchPath } } }  fragment FootballDetails on FootballDetails { competition stadium teams { home away } competitionPhase commentator }  fragment AmericanFootballDetails on AmericanFootballDetails { competition stadium matchdayLogic teams { home away } competitionPhase commentator }  fragment MotorsportDetails on MotorsportDetails { raceSeries raceTrack raceLogic competitionPhase commentator drivers }  fragment ConcertDetails on ConcertDetails { series venue artist lineUp }  fragment LiveEventFragment on LiveEvent { description eventCategory id contentId formatId location streamEnd streamStart title titlePress requiredPermission eventSubCategory subTitleTags ageRating availableUntil displayStreamStart images { artworkPortrait { url } artworkLandscape { url } artworkSquare { url } detailHero { url } plainLandscape { url } default { url } } details { __typename ...FootballDetails ...AmericanFootballDetails ...MotorsportDetails ...ConcertDetails } }"
  }
}
