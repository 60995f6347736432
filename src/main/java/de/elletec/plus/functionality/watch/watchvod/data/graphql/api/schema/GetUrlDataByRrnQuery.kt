/*
 * Describes one Apollo GraphQL query that looks up URL data for a single rrn and turns the reply
 * into nested data classes. Apollo writes the rrn variable through serializeVariables, sends the
 * query text from document(), then decodes the JSON into Data through adapter(), following the
 * selection tree built in rootField(). The result holds the item's rrn and watchPath plus a
 * hierarchy of entries, each with its own rrn, breadcrumbTitle and watchPath.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetUrlDataByRrnQuery_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetUrlDataByRrnQuery_VariablesAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections.GetUrlDataByRrnQuerySelections

data class GetUrlDataByRrnQuery(
  val rrn: String,
) : Query<GetUrlDataByRrnQuery.Data> {
  /**
   * Fixed operation identifier that Apollo can send for this query alongside or in place of the
   * document text.
   */
  override fun id(): String = "5a4ce9a58000d8bc345d11c9d2e491c9a1cbff25a640f1b1ec823ed7946cf4a6"

  override fun name(): String = "GetUrlDataByRrn"

  /**
   * obj() wraps the generated field-by-field adapter so the whole JSON object is decoded into one
   * Data instance.
   */
  override fun adapter(): Adapter<Data> = GetUrlDataByRrnQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit
      = GetUrlDataByRrnQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = getQueryText()

  override fun rootField(): CompiledField = CompiledField.Builder("data", de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type).selections(GetUrlDataByRrnQuerySelections.__root).build()

  public companion object {
    // The rrn variable is declared ID!, so the server refuses a request without it; ${'$'} puts a
    // literal dollar sign into the Kotlin string.
    public fun getQueryText(): String = "query GetUrlDataByRrn(${'$'}rrn: ID!) { urlDataByRrn(rrn: ${'$'}rrn) { hierarchy { entries { metadata { breadcrumbTitle watchPath } rrn } } rrn watchPath } }"
  }

  public data class Data(
    val urlDataByRrn: UrlDataByRrn,
  ) : Query.Data

  public data class UrlDataByRrn(
    val hierarchy: Hierarchy,
    val rrn: String,
    val watchPath: String,
  )

  /**
   * The list itself is non-null, but single entries may be null, so code that walks the hierarchy
   * has to skip them.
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
