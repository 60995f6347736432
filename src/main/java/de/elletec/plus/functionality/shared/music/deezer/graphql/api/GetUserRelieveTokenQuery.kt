/*
 * Declares a GraphQL query with no variables that fetches the current user's liveToken, with its
 * token and expirationDate. Apollo transmits document() or the id() identifier, and the response
 * adapter decodes the reply into Data, Me and LiveToken. rootField() anchors these selections at
 * the schema Query type.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetUserRelieveTokenQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetUserRelieveTokenQuerySelections

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class GetUserRelieveTokenQuery() : Query<GetUserRelieveTokenQuery.Data> {
  override fun adapter(): Adapter<Data> = GetUserRelieveTokenQuery_ResponseAdapter.Data.obj()

  /**
   * This stays empty because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type
  ).selections(GetUserRelieveTokenQuerySelections.__root)
  .build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    const val OPERATION_ID: String = "6bfb497718ff5ec5e4b68aff722a630b331e01c84382378ba2c8266fc7a9bab5"

    // The operation name GetUserRelieveToken differs from the field it selects, liveToken, and the
    // data classes below follow the field name.
    val OPERATION_DOCUMENT: String = "query GetUserRelieveToken { me { liveToken { expirationDate token } } }"

    const val OPERATION_NAME: String = "GetUserRelieveToken"
  }

  data class Data(
    val me: Me?
  ) : Query.Data

  /**
   * A null here means the reply held no liveToken under me, and the whole Me can itself be null.
   */
  data class Me(
    val liveToken: LiveToken?
  )

  data class LiveToken(
    val expirationDate: Any?,
    val token: String?
  )
}
