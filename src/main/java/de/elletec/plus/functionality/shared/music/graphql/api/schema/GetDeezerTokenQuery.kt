/*
 * Defines a query with no variables that asks the server for a music token and its status. The
 * reply has a non-null code and message, an optional token with its lifetime, a guest flag, and a
 * nested geo-permissions object that holds only the geoblocking flag. The response adapter maps
 * the data object into Data, and rootField gives the matching selection tree over the Query type.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter.GetDeezerTokenQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.selections.GetDeezerTokenQuerySelections

class GetDeezerTokenQuery(
) : Query<GetDeezerTokenQuery.Data> {
  /**
   * code and message are non-null while token, expiresIn and guest may be null, so a result that
   * is present can still carry no token.
   */
  data class GetDeezerToken(
    val code: Int,
    val expiresIn: Int?,
    val guest: Boolean?,
    val token: String?,
    val message: String,
    val geoPermissions: GeoPermissions?,
  )

  /**
   * Holds only the geoblocking flag, which is one of the fields the permission query also selects.
   */
  data class GeoPermissions(
    val geoblockingMessage: Boolean?,
  )

  data class Data(
    val getDeezerToken: GetDeezerToken?,
  ) : Query.Data

  override fun adapter(): Adapter<Data> = GetDeezerTokenQuery_ResponseAdapter.Data.obj()

  /**
   * Empty because the document has no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun document(): String = Companion.document()

  override fun rootField(): CompiledField = CompiledField.Builder("data", de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type)
      .selections(GetDeezerTokenQuerySelections.selections).build()

  /**
   * Equality depends only on the class, as in the other queries without variables, and hashCode
   * matches it.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = "3f14e47abc2ab12e549f67cd38ee344c06fcd5046b17f61e8100f6c6d26051e5"

  override fun name(): String = "GetDeezerToken"

  companion object {
    fun document(): String = "query GetDeezerToken { getDeezerToken { code expiresIn guest token message geoPermissions { geoblockingMessage } } }"
  }
}
