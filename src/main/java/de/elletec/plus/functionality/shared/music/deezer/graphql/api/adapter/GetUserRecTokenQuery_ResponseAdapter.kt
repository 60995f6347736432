/*
 * Converts the rec token query response between JSON and Kotlin objects along Data, Me and
 * RecToken. Each adapter reads or writes the single field of its level and passes the reader or
 * writer down. RecToken holds an untyped expirationDate and a string token. No field is required
 * at any level, so absent keys come back as null instead of throwing.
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
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetUserRecTokenQuery

object GetUserRecTokenQuery_ResponseAdapter {
  object Data : Adapter<GetUserRecTokenQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "me"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserRecTokenQuery.Data {
      var _me: GetUserRecTokenQuery.Me? = null
      // The loop returns to selectName after each value, so me is found wherever it sits among the
      // keys. The loop ends when selectName yields anything but 0.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _me = Me.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserRecTokenQuery.Data(
        me = _me
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserRecTokenQuery.Data
    ) {
      writer.name("me")
      Me.obj().nullable().toJson(writer, customScalarAdapters, value.me)
    }
  }

  object Me : Adapter<GetUserRecTokenQuery.Me> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "recToken"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserRecTokenQuery.Me {
      var _recToken: GetUserRecTokenQuery.RecToken? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null recToken becomes null here, and an object is parsed by RecToken inside
          // obj().
          0 -> _recToken = RecToken.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetUserRecTokenQuery.Me(
        recToken = _recToken
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserRecTokenQuery.Me
    ) {
      writer.name("recToken")
      RecToken.obj().nullable().toJson(writer, customScalarAdapters,
          value.recToken)
    }
  }

  object RecToken : Adapter<GetUserRecTokenQuery.RecToken> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "expirationDate",
      "token"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserRecTokenQuery.RecToken {
      var _expirationDate: Any? = null
      var _token: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableAnyAdapter keeps the raw JSON value, so its runtime type follows the JSON: a
          // string stays a String and a number becomes a numeric type.
          0 -> _expirationDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A recToken object missing both keys still builds, with expirationDate and token both null.
      return GetUserRecTokenQuery.RecToken(
        expirationDate = _expirationDate,
        token = _token
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserRecTokenQuery.RecToken
    ) {
      // toJson writes expirationDate before token, whatever order fromJson met them in.
      writer.name("expirationDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.expirationDate)
      writer.name("token")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
  }
}
