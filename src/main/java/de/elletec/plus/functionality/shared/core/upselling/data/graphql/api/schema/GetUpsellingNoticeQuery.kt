/*
 * Describes one Apollo GraphQL query that fetches upselling notices for a source platform and an
 * optional permission. The companion holds the operation's id, document text and name, which the
 * overrides return. Variable writing, response parsing and field selections are handed to
 * generated adapter and selections objects. Apollo uses these to send the query and turn the JSON
 * reply into the nested Data, UpsellingNoticeV2 and Link classes.
 */
package de.elletec.plus.functionality.shared.core.upselling.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SourcePlatform
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UpsellLinkType
import de.elletec.plus.functionality.shared.core.upselling.data.graphql.api.schema.adapter.GetUpsellingNoticeQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.core.upselling.data.graphql.api.schema.adapter.GetUpsellingNoticeQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.core.upselling.data.graphql.api.schema.selections.GetUpsellingNoticeQuerySelections

/**
 * permission is Apollo's Optional, so Optional.Absent leaves that variable out of the request.
 * sourcePlatform is always sent, matching the non-null SourcePlatform! in the document.
 */
data class GetUpsellingNoticeQuery(
  val sourcePlatform: SourcePlatform,
  val permission: Optional<String>,
) : Query<GetUpsellingNoticeQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetUpsellingNoticeQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  /**
   * Reads the response's data object into Data through the generated response adapter.
   */
  override fun adapter(): Adapter<Data> = GetUpsellingNoticeQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the result shape from the schema's Query type down through the query's selections,
   * which Apollo uses when working with a normalized cache.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
      name = "data",
      type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
    ).selections(GetUpsellingNoticeQuerySelections.rootFields)
      .build()

  data class Data(
    val upsellingNoticeV2: List<UpsellingNoticeV2>,
  ) : Query.Data

  data class UpsellingNoticeV2(
    val rrn: String,
    val headline: String,
    val notice: String,
    val links: List<Link>,
  )

  /**
   * type is nullable, so a link may arrive without one, and the mapper keeps that null.
   */
  data class Link(
    val ctaText: String,
    val link: String,
    val type: UpsellLinkType?,
  )

  companion object {
    const val OPERATION_ID: String =
        "81d3e226b820319502c03c54b697c4b79ffcc0029fa4be79f25b0cd71f3cca6f"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query GetUpsellingNotice($sourcePlatform: SourcePlatform!, $permission: String) {
     *   upsellingNoticeV2(sourcePlatform: $sourcePlatform, permission: $permission) {
     *     rrn
     *     headline
     *     notice
     *     links {
     *       ctaText
     *       link
     *       type
     *     }
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetUpsellingNotice(\$sourcePlatform: SourcePlatform!, \$permission: String) { upsellingNoticeV2(sourcePlatform: \$sourcePlatform, permission: \$permission) { rrn headline notice links { ctaText link type } } }"

    const val OPERATION_NAME: String = "GetUpsellingNotice"
  }
}
