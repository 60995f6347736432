/*
 * Defines a GraphQL query that sends a list of IDs and receives, per returned entry, an rrn string
 * and whether a download retention entitlement exists for it. Apollo writes the ids variable
 * through serializeVariables, sends the document or its id, and parses the reply through adapter()
 * into Data. The response is a flat list with no fragments, so Data holds at most one nullable
 * list of plain entries.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetDownloadVideoRetentionEntitlementsQuery_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetDownloadVideoRetentionEntitlementsQuery_VariablesAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections.GetDownloadVideoRetentionEntitlementsQuerySelections

/**
 * The document declares ids as [ID!]!, so neither the list nor its elements may be null, though an
 * empty list is still sent as-is.
 */
data class GetDownloadVideoRetentionEntitlementsQuery(
  val ids: List<String>,
) : Query<GetDownloadVideoRetentionEntitlementsQuery.Data> {
  override fun adapter(): Adapter<Data> =
      GetDownloadVideoRetentionEntitlementsQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetDownloadVideoRetentionEntitlementsQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  override fun document(): String = getDocument()

  override fun rootField(): CompiledField = CompiledField.Builder("data", de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type)
      .selections(GetDownloadVideoRetentionEntitlementsQuerySelections.selections)
      .build()

  /**
   * Fixed operation identifier that Apollo can send in place of the document text.
   */
  override fun id(): String = "27b106505e2e9e05c1fa22677e3441217c6de68e8dac494e73ecaa2d7ee3b0a3"

  override fun name(): String = "GetDownloadVideoRetentionEntitlements"

  companion object {
    fun getDocument(): String = "query GetDownloadVideoRetentionEntitlements(\$ids: [ID!]!) { downloadRetentionEntitlement(ids: \$ids) { hasRetentionEntitlement rrn } }"
  }

  /**
   * Null when the server returns null for downloadRetentionEntitlement, which is distinct from an
   * empty list.
   */
  data class Data(
    val downloadRetentionEntitlement: List<DownloadRetentionEntitlement>?,
  ) : Query.Data

  data class DownloadRetentionEntitlement(
    val hasRetentionEntitlement: Boolean,
    val rrn: String,
  )
}
