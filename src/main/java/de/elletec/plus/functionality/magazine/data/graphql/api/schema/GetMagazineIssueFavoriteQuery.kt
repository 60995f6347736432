/*
 * Describes a GraphQL query that reads only the favorite flag of a magazine issue looked up by its
 * rrn instead of its path. The Apollo client takes the text, name and id from the companion object
 * and serializes rrn through the variables adapter. It then parses the reply with the response
 * adapter into Data holding one MagazineIssue, and rootField returns the compiled selection used
 * by the cache.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter.GetMagazineIssueFavoriteQuery_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter.GetMagazineIssueFavoriteQuery_VariablesAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.selections.GetMagazineIssueFavoriteQuerySelections

/**
 * rrn is sent as the GraphQL ID! variable, and since ID values are serialized as strings, a plain
 * non-null String carries it.
 */
data class GetMagazineIssueFavoriteQuery(
  val rrn: String
) : Query<GetMagazineIssueFavoriteQuery.Data> {
  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<Data> = GetMagazineIssueFavoriteQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  ).selections(GetMagazineIssueFavoriteQuerySelections.getIssueFavoriteField()).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetMagazineIssueFavoriteQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val magazineIssue: MagazineIssue
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String =
        "79fab8f97f815ef7cf18b8cc3d66edc6bd169cb2d9e7406012e2fd0f90befa24"

    const val OPERATION_NAME: String = "GetMagazineIssueFavorite"

    val QUERY_DOCUMENT: String
      get() = "query GetMagazineIssueFavorite(${'$'}rrn: ID!) { magazineIssue(rrn: ${'$'}rrn) { favorite } }"
  }

  /**
   * Null favorite means the reply held no flag, which callers must tell apart from false.
   */
  data class MagazineIssue(
    /**
     * Shows if the magazine issue is marked as favorite
     */
    val favorite: Boolean?
  )
}
