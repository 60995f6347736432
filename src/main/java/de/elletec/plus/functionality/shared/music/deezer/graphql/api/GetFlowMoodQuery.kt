/*
 * Describes a GraphQL query that takes a `FlowMoodContextInput` and returns the current user's
 * flow moods, and adapts it to the Apollo `Query` contract. The runtime reads the id, name and
 * document and calls `serializeVariables`, which sends the `context` property as the `$context`
 * variable. `adapter()` decodes the reply into `Data`, `Me` and a list of `FlowMood`, whose fields
 * come from the `FlowMoodMetadata` fragment. `rootField` supplies the root `data` selection tree
 * used for that mapping.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetFlowMoodQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetFlowMoodQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.FlowMoodMetadata
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetFlowMoodQuerySelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.FlowMoodContextInput

/**
 * `context` is the query's only variable. It is required (`FlowMoodContextInput!` in the document)
 * and is also used for `hashCode` and `toString`.
 */
public class GetFlowMoodQuery(
  public val context: FlowMoodContextInput,
) : Query<GetFlowMoodQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = Companion.document()

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter writes the variables object from this instance, so it must match the
    // `$context` name in the document.
    GetFlowMoodQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = GetFlowMoodQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField {
    return CompiledField.Builder("data",
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type)
        .selections(GetFlowMoodQuerySelections.selections)
        .build()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetFlowMoodQuery) return false

    return context === other.context
  }

  override fun hashCode(): Int = context.hashCode()

  override fun toString(): String = "GetFlowMoodQuery(context=$context)"

  public companion object {
    /**
     * The document declares `$context` as non-null. The `FlowMoodPicture` aliases request square
     * UI asset URLs of 64, 128, 256, 512 and 1024 pixels for each mood's `hardwareSquareIcon`.
     */
    public fun document(): String = "query GetFlowMoodQuery(\$context: FlowMoodContextInput!) { me { flowMoods(context: \$context) { __typename ...FlowMoodMetadata } } }  fragment FlowMoodPicture on UIAsset { icon: urls(uiAssetRequest: { width: 64 height: 64 } ) small: urls(uiAssetRequest: { width: 128 height: 128 } ) medium: urls(uiAssetRequest: { width: 256 height: 256 } ) large: urls(uiAssetRequest: { width: 512 height: 512 } ) extraLarge: urls(uiAssetRequest: { width: 1024 height: 1024 } ) }  fragment FlowMoodMetadata on FlowMood { id title assets { hardwareSquareIcon { __typename ...FlowMoodPicture } } }"

    public const val OPERATION_ID: String =
        "4dbc9c9c8f78aa0c9da5fcc06cac2b3fb12bb1c3b1d12d7cb04420e4e03dd913"

    public const val OPERATION_NAME: String = "GetFlowMoodQuery"
  }

  public data class Data(
    public val me: Me?,
  ) : Query.Data

  /**
   * The list itself is never null, but each entry may be, so callers must skip null moods while
   * iterating.
   */
  public data class Me(
    public val flowMoods: List<FlowMood?>,
  )

  /**
   * The mood's id, title and icon URLs are read through `flowMoodMetadata`.
   */
  public data class FlowMood(
    public val __typename: String,
    public val flowMoodMetadata: FlowMoodMetadata,
  )
}
