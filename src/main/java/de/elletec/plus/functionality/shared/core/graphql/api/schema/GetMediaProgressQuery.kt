/*
 * Holds the single-item GraphQL query that fetches progress for one media id. The only variable,
 * id, is written by serializeVariables and travels with the text from document(). The reply goes
 * through adapter() into Data.mediaProgressV2. rootField() ties the same selections to the
 * schema's Query type so Apollo's cache can store and read the result.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter.GetMediaProgressQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter.GetMediaProgressQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.core.graphql.api.schema.selections.GetMediaProgressQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ContentType

data class GetMediaProgressQuery(
  val id: String,
) : Query<GetMediaProgressQuery.Data> {
  /**
   * The adapter parses the mediaProgressV2 object into the nested class below.
   */
  override fun adapter(): Adapter<Data> = GetMediaProgressQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetMediaProgressQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The root is named data, with the schema's Query type, and matches the shape the response
   * adapter expects.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  )
    .selections(GetMediaProgressQuerySelections.selections)
    .build()

  /**
   * Fixed operation identifier that Apollo can send instead of the full document when persisted
   * queries are used.
   */
  override fun id(): String = "6de0bfca618dd7d7490bd4561971ef0e416962b352eb1431735014db71a27ee7"

  override fun name(): String = "GetMediaProgress"

  /**
   * The result field is typed non-null, so Data always carries a MediaProgressV2 value.
   */
  data class Data(
    val mediaProgressV2: MediaProgressV2,
  ) : Query.Data

  /**
   * Holds the same five values as an Item of the by-parent query, in the order the document
   * selects them; progressAbsolute is an Int and progressRelative a Double.
   */
  data class MediaProgressV2(
    val completed: Boolean,
    val contentType: ContentType,
    val id: String,
    val progressAbsolute: Int,
    val progressRelative: Double,
  )

  companion object {
    val OPERATION_DOCUMENT: String
      get() = "query GetMediaProgress(${'$'}id: ID!) { mediaProgressV2(id: ${'$'}id) { completed contentType id progressAbsolute progressRelative } }"
  }
}
