/*
 * Converts the JSON response of the token query to and from Kotlin objects using Apollo adapters,
 * in three nested levels: Data holds an optional token object, and that object holds an optional
 * geo-permission object. Each fromJson walks the keys of the current JSON object with selectName,
 * keeps the last value seen for each known key, and stops when selectName reports no further known
 * key. Each toJson writes every field by name in a fixed order, including null ones. The obj()
 * wrapper opens and closes the nested JSON object around the inner adapter, and nullable() lets a
 * JSON null pass through as a Kotlin null.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.graphql.api.schema.GetDeezerTokenQuery

internal object GetDeezerTokenQuery_ResponseAdapter {
  object Data : Adapter<GetDeezerTokenQuery.Data> {
    /**
     * The order matters, because selectName returns the index of the matched name in this list and
     * the when branches below rely on that index.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "getDeezerToken"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDeezerTokenQuery.Data {
      var deezerToken: GetDeezerTokenQuery.GetDeezerToken? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> deezerToken = GetDeezerToken.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetDeezerTokenQuery.Data(
        getDeezerToken = deezerToken
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDeezerTokenQuery.Data) {
      writer.name("getDeezerToken")
      GetDeezerToken.obj().nullable().toJson(writer, customScalarAdapters, value.getDeezerToken)
    }
  }

  object GetDeezerToken : Adapter<GetDeezerTokenQuery.GetDeezerToken> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "code",
      "expiresIn",
      "guest",
      "token",
      "message",
      "geoPermissions"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDeezerTokenQuery.GetDeezerToken {
      var code: Int? = null
      var expiresIn: Int? = null
      var guest: Boolean? = null
      var token: String? = null
      var message: String? = null
      var geoPermissions: GetDeezerTokenQuery.GeoPermissions? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter is not nullable, so a JSON null for code fails here, while a missing code
          // key fails later at the !! in the constructor call.
          0 -> code = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> expiresIn = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> guest = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> geoPermissions = GeoPermissions.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // code and message are required, so if either key never appeared, the !! throws. For
      // example, {"code":0,"message":"ok"} yields a token object with code 0, message "ok" and
      // every other field null.
      return GetDeezerTokenQuery.GetDeezerToken(
        code = code!!,
        expiresIn = expiresIn,
        guest = guest,
        token = token,
        message = message!!,
        geoPermissions = geoPermissions
      )
    }

    /**
     * All six keys are written even when their values are null, so nullable fields come out as
     * explicit JSON nulls rather than missing keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDeezerTokenQuery.GetDeezerToken) {
      writer.name("code")
      IntAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("expiresIn")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.expiresIn)
      writer.name("guest")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.guest)
      writer.name("token")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("geoPermissions")
      GeoPermissions.obj().nullable().toJson(writer, customScalarAdapters, value.geoPermissions)
    }
  }

  object GeoPermissions : Adapter<GetDeezerTokenQuery.GeoPermissions> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "geoblockingMessage"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDeezerTokenQuery.GeoPermissions {
      // This stays null both when the key is absent and when it holds JSON null, and the two cases
      // are not told apart.
      var geoblockingMessage: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> geoblockingMessage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetDeezerTokenQuery.GeoPermissions(
        geoblockingMessage = geoblockingMessage
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDeezerTokenQuery.GeoPermissions) {
      writer.name("geoblockingMessage")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.geoblockingMessage)
    }
  }
}
