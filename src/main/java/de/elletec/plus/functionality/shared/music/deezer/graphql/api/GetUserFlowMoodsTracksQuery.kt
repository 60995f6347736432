/*
 * Describes a GraphQL query that fetches one flow config by the flowConfigId it is built with,
 * returning the config id and, for each track, its id plus the media fields of the
 * MinimalTrackMediaFields fragment. Apollo reads the operation text, name and id from the
 * overrides and writes the single variable through the variables adapter. It then parses the reply
 * with the response adapter into the nested Data, FlowConfig, Track and Track1 classes. rootField
 * exposes the same selections as a compiled field named data on the schema's Query type.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetUserFlowMoodsTracksQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetUserFlowMoodsTracksQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalTrackMediaFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetUserFlowMoodsTracksQuerySelections

/**
 * As a data class, two queries built with the same flowConfigId are equal and share a hash code.
 */
data class GetUserFlowMoodsTracksQuery(
    val flowConfigId: String,
) : Query<GetUserFlowMoodsTracksQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter reads flowConfigId from this instance, and the document declares it as String!,
    // so it must be a non-null string.
    GetUserFlowMoodsTracksQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<GetUserFlowMoodsTracksQuery.Data> = GetUserFlowMoodsTracksQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
          name = "data",
          type = de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type
      ).selections(
          selections = GetUserFlowMoodsTracksQuerySelections.selections
      ).build()

  /**
   * flowConfig is nullable, so a reply can carry no config at all and callers have to handle that
   * case.
   */
  data class Data(
    val flowConfig: FlowConfig?,
  ) : Query.Data

  data class FlowConfig(
    val id: String,
    val tracks: List<Track>,
  )

  /**
   * The inner track is nullable, so the tracks list can hold entries that have no track data.
   */
  data class Track(
    val track: Track1?,
  )

  /**
   * The media fields stay inside the fragment object rather than being copied into this class.
   */
  data class Track1(
    val __typename: String,
    val id: String,
    val minimalTrackMediaFields: MinimalTrackMediaFields,
  )

  companion object {
    private const val OPERATION_ID: String = "70eed43656b6a332d0a50443e6246d72517e3aabb2aab5d6db17abe7edea3a98"

    /**
     * The string is built by a getter on each read, and ${'$'} inserts a literal dollar sign, so
     * $flowConfigId reaches the server as a GraphQL variable rather than as a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetUserFlowMoodsTracksQuery(${'$'}flowConfigId: String!) { flowConfig(flowConfigId: ${'$'}flowConfigId) { id tracks { track { __typename id ...MinimalTrackMediaFields } } } }  fragment MinimalTrackMediaFields on Track { media { id rights { sub { available availableAfter } } } }"

    private const val OPERATION_NAME: String = "GetUserFlowMoodsTracksQuery"
  }
}
