/*
 * Defines a query with no variables that fetches the list of flow configurations, each with dark
 * and light image strings, an id and an optional display name. The Apollo client sends the
 * document text, reads the data object into Data through the response adapter, and uses rootField
 * over the schema's Query type to describe the selected fields. All three must list the same
 * fields.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter.DeezerFlowConfigsQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.selections.DeezerFlowConfigsQuerySelections

class DeezerFlowConfigsQuery(
) : Query<DeezerFlowConfigsQuery.Data> {
  data class DeezerFlowConfig(
    val darkImage: String,
    val displayName: String?,
    val id: String,
    val lightImage: String,
  )

  /**
   * Both the list and each entry are nullable, so a reply may have no list or may hold null
   * elements, while darkImage, id and lightImage are non-null inside any entry that is present.
   */
  data class Data(
    val deezerFlowConfigs: List<DeezerFlowConfig?>?,
  ) : Query.Data

  override fun adapter(): Adapter<Data> = DeezerFlowConfigsQuery_ResponseAdapter.Data.obj()

  /**
   * No variables to write, since the document takes none.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun document(): String = Companion.document()

  override fun rootField(): CompiledField = CompiledField.Builder("data", de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type)
      .selections(DeezerFlowConfigsQuerySelections.selections).build()

  /**
   * Equality depends only on the class, so all instances match and hashCode follows suit.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = "64b609e95b1ec3468bf4abbf6b0ff79efe41e0958ebf70e91c9b1fa66140bba7"

  override fun name(): String = "DeezerFlowConfigs"

  companion object {
    fun document(): String = "query DeezerFlowConfigs { deezerFlowConfigs { darkImage displayName id lightImage } }"
  }
}
