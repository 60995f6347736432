/*
 * Describes a GraphQL query with no variables for the current user's recToken, which returns its
 * token string and expiration. Apollo sends document() or the id() identifier. The response
 * adapter fills Data, then Me, then RecToken from the reply's me object. rootField() ties those
 * selections to the schema Query type for caching.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetUserRecTokenQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetUserRecTokenQuerySelections

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class GetUserRecTokenQuery() : Query<GetUserRecTokenQuery.Data> {
  override fun adapter(): Adapter<Data> = GetUserRecTokenQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type
  ).selections(GetUserRecTokenQuerySelections.__root)
  .build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Equality depends only on the class because the query carries no fields, so two
   * GetUserRecTokenQuery() instances are equal and share one hash.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    const val OPERATION_ID: String = "30252f584e0f820bd434b8648ace0c99abfd4af903de7f19a279b1e74bef1d78"

    val OPERATION_DOCUMENT: String = "query GetUserRecToken { me { recToken { expirationDate token } } }"

    const val OPERATION_NAME: String = "GetUserRecToken"
  }

  data class Data(
    val me: Me?
  ) : Query.Data

  data class Me(
    val recToken: RecToken?
  )

  /**
   * Both fields are nullable, and expirationDate is left as Any? with no typed mapping, so callers
   * convert it themselves and check token for null.
   */
  data class RecToken(
    val expirationDate: Any?,
    val token: String?
  )
}
