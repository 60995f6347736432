/*
 * Defines a GraphQL query with no parameters that reads the current user's
 * mediaServiceLicenseToken, with its token and expirationDate. The Apollo runtime sends the text
 * from document() or the identifier from id(). The response adapter then decodes the JSON reply
 * into the nested Data, Me and MediaServiceLicenseToken classes. rootField() describes the same
 * selections against the schema Query type for the normalized cache.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetUserMediaServiceLicenseTokenQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetUserMediaServiceLicenseTokenQuerySelections

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class GetUserMediaServiceLicenseTokenQuery() : Query<GetUserMediaServiceLicenseTokenQuery.Data> {
  override fun adapter(): Adapter<Data> = GetUserMediaServiceLicenseTokenQuery_ResponseAdapter.Data.obj()

  /**
   * The document declares no variables, so this writes nothing and leaves the JSON writer
   * untouched.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type
  ).selections(GetUserMediaServiceLicenseTokenQuerySelections.__root)
  .build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The query holds no state, so any two instances compare equal, and hashCode hashes only the
   * class to stay consistent with that.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    const val OPERATION_ID: String = "cc8495610ca315c4a4cc9409c0b8494d0050fb448e7a019501adfca426da01a3"

    val OPERATION_DOCUMENT: String = "query GetUserMediaServiceLicenseToken { me { mediaServiceLicenseToken { expirationDate token } } }"

    const val OPERATION_NAME: String = "GetUserMediaServiceLicenseToken"
  }

  /**
   * Every level is nullable, so callers must null-check me and then mediaServiceLicenseToken
   * before reading token.
   */
  data class Data(
    val me: Me?
  ) : Query.Data

  data class Me(
    val mediaServiceLicenseToken: MediaServiceLicenseToken?
  )

  /**
   * expirationDate has no typed mapping and arrives as Any?, so the caller has to convert it into
   * a date value itself.
   */
  data class MediaServiceLicenseToken(
    val expirationDate: Any?,
    val token: String?
  )
}
