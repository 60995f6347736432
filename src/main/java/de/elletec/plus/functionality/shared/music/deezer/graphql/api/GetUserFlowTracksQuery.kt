/*
 * Describes a GraphQL query with no variables for the flow under me, returning the flow id and,
 * for each track, its id plus the MinimalTrackMediaFields fragment. Apollo takes the operation
 * text, name and id from the overrides, writes nothing when serializing variables, and parses the
 * reply with the response adapter into Data, Me, Flow, Track and Track1. The track shape matches
 * the flow-config query, but it sits one level deeper, under me.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetUserFlowTracksQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalTrackMediaFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetUserFlowTracksQuerySelections

class GetUserFlowTracksQuery : Query<GetUserFlowTracksQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This query has no variables
  }

  override fun adapter(): Adapter<GetUserFlowTracksQuery.Data> = GetUserFlowTracksQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
          name = "data",
          type = de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type
      ).selections(
          selections = GetUserFlowTracksQuerySelections.selections
      ).build()

  /**
   * With no fields to compare, any two instances of this class are equal, and hashCode uses the
   * class so that it stays consistent with equals.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Both me and its flow are nullable, so reaching the tracks takes two null checks.
   */
  data class Data(
    val me: Me?,
  ) : Query.Data

  data class Me(
    val flow: Flow?,
  )

  data class Flow(
    val id: String,
    val tracks: List<Track>,
  )

  /**
   * The inner track may be null, so entries can be present without track data.
   */
  data class Track(
    val track: Track1?,
  )

  data class Track1(
    val __typename: String,
    val id: String,
    val minimalTrackMediaFields: MinimalTrackMediaFields,
  )

  companion object {
    private const val OPERATION_ID: String = "a6796058cf228ccaa9a5c2589ff7f28d3f8e53ccc80dc77e1d52dfdb3d3bda3f"

    val OPERATION_DOCUMENT: String
      get() = "query GetUserFlowTracks { me { flow { id tracks { track { __typename id ...MinimalTrackMediaFields } } } } }  fragment MinimalTrackMediaFields on Track { media { id rights { sub { available availableAfter } } } }"

    private const val OPERATION_NAME: String = "GetUserFlowTracks"
  }
}
