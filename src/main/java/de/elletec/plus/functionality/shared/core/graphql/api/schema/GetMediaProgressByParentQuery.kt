/*
 * Holds one GraphQL query that fetches completion and progress values for a list of ids under one
 * parent, in the shape the Apollo runtime expects. Apollo calls serializeVariables to write
 * parentId and ids as JSON variables, sends them with the text from document(), and decodes the
 * reply through adapter() into Data, whose nested classes follow the fields the document selects.
 * rootField() gives the same selection tree, rooted at the schema's Query type, to Apollo's cache.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter.GetMediaProgressByParentQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter.GetMediaProgressByParentQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.core.graphql.api.schema.selections.GetMediaProgressByParentQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ContentType

/**
 * As a data class, two instances with the same parentId and an equal ids list compare equal and
 * share a hash code.
 */
data class GetMediaProgressByParentQuery(
  val parentId: String,
  val ids: List<String>,
) : Query<GetMediaProgressByParentQuery.Data> {
  /**
   * obj() wraps the object adapter so it reads the JSON object under the response's data key into
   * Data.
   */
  override fun adapter(): Adapter<Data> = GetMediaProgressByParentQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetMediaProgressByParentQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  )
    .selections(GetMediaProgressByParentQuerySelections.selections)
    .build()

  /**
   * Fixed operation identifier that Apollo can send in place of the document text when persisted
   * queries are used.
   */
  override fun id(): String = "8acfb4e3df8b6ed8c275a0d02cd0efbfc071c79876b4adb83a83259eabfa4f1f"

  override fun name(): String = "GetMediaProgressByParent"

  data class Data(
    val progressByParent: ProgressByParent,
  ) : Query.Data

  /**
   * The list itself is non-null, but its entries may be null, so callers must handle null items.
   */
  data class ProgressByParent(
    val items: List<Item?>,
  )

  data class Item(
    val id: String,
    val completed: Boolean,
    val progressAbsolute: Int,
    val progressRelative: Double,
    val contentType: ContentType,
  )

  companion object {
    val OPERATION_DOCUMENT: String
      get() = "query GetMediaProgressByParent(${'$'}parentId: ID!, ${'$'}ids: [ID!]!) { progressByParent(parentId: ${'$'}parentId, ids: ${'$'}ids) { items { id completed progressAbsolute progressRelative contentType } } }"
  }
}
