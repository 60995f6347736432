/*
 * Defines the second-version live event query, which returns a wrapper holding an id and a
 * polymorphic entity. As in the first version, Apollo writes the id through serializeVariables,
 * sends the document or the fixed id, and parses the reply through adapter into Data. The entity
 * is split by type condition into three nullable branches: an error, a scheduled live event, or an
 * on-demand event. Callers inspect whichever branch is filled. Both event branches share the
 * LiveEventBaseInfoV2Fragment fields, while the error branch carries only code and message.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.adapter.GetLiveEventDetailsV2Query_ResponseAdapter
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.adapter.GetLiveEventDetailsV2Query_VariablesAdapter
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventErrorV2Fragment
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventV2Fragment
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDV2Fragment
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.selections.GetLiveEventDetailsV2QuerySelections

/**
 * liveEventV2Id fills the $liveEventV2Id variable. Equality follows this id, because this is a
 * data class.
 */
data class GetLiveEventDetailsV2Query(val liveEventV2Id: String) : Query<GetLiveEventDetailsV2Query.Data> {
  /**
   * The generated response adapter does the parsing. obj() makes it read a full JSON object into
   * Data.
   */
  override fun adapter(): Adapter<Data> = GetLiveEventDetailsV2Query_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      GetLiveEventDetailsV2Query_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = document

  /**
   * This uses the V2 selection tree, which must describe the same fields that document requests.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
    ).selections(GetLiveEventDetailsV2QuerySelections.getLiveEventV2Selections()).build()
  }

  /**
   * This fixed string is not derived from document at runtime.
   */
  override fun id(): String = "71fe25380e9f6666c5aec96d16247e44349376a4df04f0f0db164692e4a8e060"

  override fun name(): String = "GetLiveEventDetailsV2"

  /**
   * liveEventV2 is null when the reply has no wrapper for the id.
   */
  data class Data(
    val liveEventV2: LiveEventV2?,
  ) : Query.Data

  /**
   * The wrapper id sits beside entity, so it is available whichever branch entity takes.
   */
  data class LiveEventV2(
    val id: String,
    val entity: Entity,
  )

  /**
   * Each On field is filled only when the entity's type matches that inline fragment's condition,
   * and is null otherwise. Callers therefore branch on which field is non-null, or on __typename.
   */
  data class Entity(
    val __typename: String,
    val onLiveEventError: OnLiveEventError?,
    val onLiveEvent: OnLiveEvent?,
    val onLiveEventVoD: OnLiveEventVoD?,
  )

  /**
   * This branch matches a LiveEvent entity. Its fragment adds the stream start and end, display
   * start, format and location to the shared base info.
   */
  data class OnLiveEvent(
    val __typename: String,
    val liveEventV2Fragment: LiveEventV2Fragment,
  )

  /**
   * This branch matches an on-demand entity. Its fragment holds only the shared base info, with no
   * stream times or location.
   */
  data class OnLiveEventVoD(
    val __typename: String,
    val liveEventVoDV2Fragment: LiveEventVoDV2Fragment,
  )

  /**
   * This branch matches a LiveEventError entity, whose fragment carries code and message. It
   * arrives as ordinary data inside the reply, not as a GraphQL error entry.
   */
  data class OnLiveEventError(
    val __typename: String,
    val liveEventErrorV2Fragment: LiveEventErrorV2Fragment,
  )

  companion object {
    /**
     * The \$ escapes keep $liveEventV2Id literal. The three inline fragments select the entity
     * branch. LiveEventBaseInfoV2Fragment is defined once and spread into both the LiveEvent and
     * the LiveEventVoD fragments. Compared with the first version, it also requests
     * urlData.watchPath.
     */
    val document: String =
        "query GetLiveEventDetailsV2(\$liveEventV2Id: ID!) { liveEventV2(id: \$liveEventV2Id) { id entity { __typename ... on LiveEventError { __typename ...LiveEventErrorV2Fragment } ... on LiveEvent { __typename ...LiveEventV2Fragment } ... on LiveEventVoD { __typename ...LiveEventVoDV2Fragment } } } }  fragment LiveEventErrorV2Fragment on LiveEventError { code message }  fragment FootballDetails on FootballDetails { competition stadium teams { home away } competitionPhase commentator }  fragment AmericanFootballDetails on AmericanFootballDetails { competition stadium matchdayLogic teams { home away } competitionPhase commentator }  fragment MotorsportDetails on MotorsportDetails { raceSeries raceTrack raceLogic competitionPhase commentator drivers }  fragment ConcertDetails on ConcertDetails { series venue artist lineUp }  fragment LiveEventBaseInfoV2Fragment on LiveEventBaseInfo { id contentId title description ageRating availableUntil requiredPermission eventCategory eventSubCategory subTitleTags images { artworkPortrait { url } artworkLandscape { url } artworkSquare { url } detailHero { url } plainLandscape { url } default { url } } details { __typename ...FootballDetails ...AmericanFootballDetails ...MotorsportDetails ...ConcertDetails } urlData { watchPath } }  fragment LiveEventV2Fragment on LiveEvent { __typename displayStreamStart formatId streamStart streamEnd location ...LiveEventBaseInfoV2Fragment }  fragment LiveEventVoDV2Fragment on LiveEventVoD { __typename ...LiveEventBaseInfoV2Fragment }"
  }
}
