/*
 * Describes a small GraphQL query that asks only whether the magazine issue at a given path is
 * marked as favorite. Apollo takes the text, name and id from the companion object, writes path as
 * the one variable, and parses the reply into Data with a single favorite flag. rootField gives
 * the compiled selection for the cache. The query reads the same magazineIssueByPath field as the
 * full issue query but uses its own nested MagazineIssueByPath type holding only the flag.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter.GetMagazineIssueFavoriteByPathQuery_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter.GetMagazineIssueFavoriteByPathQuery_VariablesAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.selections.GetMagazineIssueFavoriteByPathQuerySelections

data class GetMagazineIssueFavoriteByPathQuery(
  val path: String
) : Query<GetMagazineIssueFavoriteByPathQuery.Data> {
  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<Data> = GetMagazineIssueFavoriteByPathQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  ).selections(GetMagazineIssueFavoriteByPathQuerySelections.getPathFavoriteField()).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetMagazineIssueFavoriteByPathQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val magazineIssueByPath: MagazineIssueByPath
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String =
        "37b0e26fe9049617f1663bbb7c3e275450d7d125b64dd09470006d7d1756a094"

    const val OPERATION_NAME: String = "GetMagazineIssueFavoriteByPath"

    /**
     * Each ${'$'} yields a literal dollar sign, and because path is declared String! the Kotlin
     * property is a non-nullable String.
     */
    val QUERY_DOCUMENT: String
      get() = "query GetMagazineIssueFavoriteByPath(${'$'}path: String!) { magazineIssueByPath(path: ${'$'}path) { favorite } }"
  }

  /**
   * The flag is a nullable Boolean, so a null here means the reply carried no value, which callers
   * must tell apart from false.
   */
  data class MagazineIssueByPath(
    /**
     * Shows if the magazine issue is marked as favorite
     */
    val favorite: Boolean?
  )
}
