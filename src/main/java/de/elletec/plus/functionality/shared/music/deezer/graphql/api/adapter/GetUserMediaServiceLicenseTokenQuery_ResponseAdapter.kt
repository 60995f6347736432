/*
 * Converts the response of the media service license token query between JSON and Kotlin objects
 * through three nested adapters: Data holds me, Me holds mediaServiceLicenseToken, and that token
 * object holds expirationDate and token. Parsing starts at Data.fromJson, and each adapter hands
 * the reader to the next one for its field. toJson writes the same keys in the same order. Every
 * field at every level is nullable, so a response missing any key still parses, with null in its
 * place.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetUserMediaServiceLicenseTokenQuery

object GetUserMediaServiceLicenseTokenQuery_ResponseAdapter {
  object Data : Adapter<GetUserMediaServiceLicenseTokenQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "me"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserMediaServiceLicenseTokenQuery.Data {
      var _me: GetUserMediaServiceLicenseTokenQuery.Me? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _me = Me.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserMediaServiceLicenseTokenQuery.Data(
        me = _me
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserMediaServiceLicenseTokenQuery.Data
    ) {
      writer.name("me")
      Me.obj().nullable().toJson(writer, customScalarAdapters, value.me)
    }
  }

  object Me : Adapter<GetUserMediaServiceLicenseTokenQuery.Me> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "mediaServiceLicenseToken"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserMediaServiceLicenseTokenQuery.Me {
      var _mediaServiceLicenseToken: GetUserMediaServiceLicenseTokenQuery.MediaServiceLicenseToken?
          = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() maps a JSON null token object to null without entering
          // MediaServiceLicenseToken.fromJson. A present object is read inside obj().
          0 -> _mediaServiceLicenseToken = MediaServiceLicenseToken.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserMediaServiceLicenseTokenQuery.Me(
        mediaServiceLicenseToken = _mediaServiceLicenseToken
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserMediaServiceLicenseTokenQuery.Me
    ) {
      writer.name("mediaServiceLicenseToken")
      // A null token object is written as JSON null, so the key is always present.
      MediaServiceLicenseToken.obj().nullable().toJson(writer, customScalarAdapters, value.mediaServiceLicenseToken)
    }
  }

  object MediaServiceLicenseToken : Adapter<GetUserMediaServiceLicenseTokenQuery.MediaServiceLicenseToken> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "expirationDate",
      "token"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserMediaServiceLicenseTokenQuery.MediaServiceLicenseToken {
      // expirationDate has no fixed type here. NullableAnyAdapter returns whatever JSON value is
      // present, such as a string or a number, as a plain Kotlin value, or null.
      var _expirationDate: Any? = null
      var _token: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _expirationDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Neither field is checked, so an object with no recognized keys yields both fields as null.
      return GetUserMediaServiceLicenseTokenQuery.MediaServiceLicenseToken(
        expirationDate = _expirationDate,
        token = _token
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserMediaServiceLicenseTokenQuery.MediaServiceLicenseToken
    ) {
      // Both keys are always written, with null values as JSON null, so the output shape does not
      // depend on which fields are set.
      writer.name("expirationDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.expirationDate)
      writer.name("token")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
  }
}
