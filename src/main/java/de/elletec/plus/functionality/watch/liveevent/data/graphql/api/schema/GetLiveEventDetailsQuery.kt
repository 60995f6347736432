/*
 * Defines the GraphQL query that fetches one live event by its id for the Apollo runtime. Apollo
 * calls serializeVariables to write the id, sends the document text (or the fixed operation id),
 * and then parses the JSON reply through adapter into Data. In Data, the nullable liveEvent holds
 * the event's __typename next to its LiveEventFragment fields. rootField describes the same
 * selections as a tree rooted at the shared schema Query type.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.adapter.GetLiveEventDetailsQuery_ResponseAdapter
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.adapter.GetLiveEventDetailsQuery_VariablesAdapter
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.selections.GetLiveEventDetailsQuerySelections

/**
 * liveEventId fills the $liveEventId variable. Because this is a data class, two queries with the
 * same id are equal.
 */
data class GetLiveEventDetailsQuery(val liveEventId: String) : Query<GetLiveEventDetailsQuery.Data> {
  /**
   * Parsing is delegated to the generated response adapter. obj() wraps it so that it reads a
   * whole JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = GetLiveEventDetailsQuery_ResponseAdapter.Data.obj()

  /**
   * Passes this query to the variables adapter, which writes liveEventId into the variables JSON.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      GetLiveEventDetailsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = document

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
    ).selections(GetLiveEventDetailsQuerySelections.getLiveEventSelections()).build()
  }

  /**
   * This is a fixed string, not computed from document, so editing the query text does not change
   * it.
   */
  override fun id(): String = "e2753933d75453efa8151335ce81d4c4c665ac64da64a9329b93b21780695a54"

  override fun name(): String = "GetLiveEventDetails"

  /**
   * liveEvent is null when the reply carries no event for the requested id.
   */
  data class Data(
    val liveEvent: LiveEvent?,
  ) : Query.Data

  /**
   * __typename is kept because the document asks for it right before spreading LiveEventFragment.
   */
  data class LiveEvent(
    val __typename: String,
    val liveEventFragment: LiveEventFragment,
  )

  companion object {
    /**
     * The \$ escapes stop Kotlin string interpolation, so the text holds a literal $liveEventId.
     * The fragment definitions are appended after the operation. In details, each detail fragment
     * applies only when __typename matches its type.
     */
    val document: String =
        "query GetLiveEventDetails(\$liveEventId: ID!) { liveEvent(id: \$liveEventId) { __typename ...LiveEventFragment } }  fragment FootballDetails on FootballDetails { competition stadium teams { home away } competitionPhase commentator }  fragment AmericanFootballDetails on AmericanFootballDetails { competition stadium matchdayLogic teams { home away } competitionPhase commentator }  fragment MotorsportDetails on MotorsportDetails { raceSeries raceTrack raceLogic competitionPhase commentator drivers }  fragment ConcertDetails on ConcertDetails { series venue artist lineUp }  fragment LiveEventFragment on LiveEvent { description eventCategory id contentId formatId location streamEnd streamStart title titlePress requiredPermission eventSubCategory subTitleTags ageRating availableUntil displayStreamStart images { artworkPortrait { url } artworkLandscape { url } artworkSquare { url } detailHero { url } plainLandscape { url } default { url } } details { __typename ...FootballDetails ...AmericanFootballDetails ...MotorsportDetails ...ConcertDetails } }"
  }
}
