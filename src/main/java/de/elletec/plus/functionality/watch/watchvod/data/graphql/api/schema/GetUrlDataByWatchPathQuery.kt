/*
 * Describes one Apollo GraphQL query that looks up URL data by a watchPath and turns the reply
 * into nested data classes. Apollo writes the watchPath variable through serializeVariables, sends
 * the text from document(), and decodes the JSON into Data through adapter(), guided by the
 * selections in rootField(). The selected fields match the rrn query, but these classes are
 * separate types, so results from the two queries cannot be passed to each other without mapping.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetUrlDataByWatchPathQuery_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetUrlDataByWatchPathQuery_VariablesAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections.GetUrlDataByWatchPathQuerySelections

data class GetUrlDataByWatchPathQuery(
  val watchPath: String,
) : Query<GetUrlDataByWatchPathQuery.Data> {
  /**
   * Fixed operation identifier that Apollo can send for this query alongside or in place of the
   * document text.
   */
  override fun id(): String = "7a608531bc4dd70e29063a6eee1d9cebd473a8c0afbd92ddf67fc754728dfd5e"

  override fun name(): String = "GetUrlDataByWatchPath"

  override fun adapter(): Adapter<Data> = GetUrlDataByWatchPathQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit
      = GetUrlDataByWatchPathQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = getQueryText()

  override fun rootField(): CompiledField = CompiledField.Builder("data", de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type).selections(GetUrlDataByWatchPathQuerySelections.__root).build()

  public companion object {
    // Unlike the rrn lookup, the variable here is a required String rather than an ID, and the
    // server refuses a request that omits it.
    public fun getQueryText(): String = "query GetUrlDataByWatchPath(${'$'}watchPath: String!) { urlDataByWatchPath(watchPath: ${'$'}watchPath) { hierarchy { entries { metadata { breadcrumbTitle watchPath } rrn } } rrn watchPath } }"
  }

  public data class Data(
    val urlDataByWatchPath: UrlDataByWatchPath,
  ) : Query.Data

  public data class UrlDataByWatchPath(
    val hierarchy: Hierarchy,
    val rrn: String,
    val watchPath: String,
  )

  /**
   * The list is non-null, yet single entries may be null, so callers reading breadcrumb titles
   * must skip them.
   */
  public data class Hierarchy(
    val entries: List<Entry?>,
  )

  public data class Entry(
    val metadata: Metadata,
    val rrn: String,
  )

  public data class Metadata(
    val breadcrumbTitle: String,
    val watchPath: String,
  )
}
