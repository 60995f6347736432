/*
 * Converts the response of the token query to and from Kotlin objects. Data holds an optional
 * token object with a nullable URL string and a required integer code. Parsing walks each JSON
 * object's keys with selectName until none is left, and writing emits every key in list order,
 * including nulls.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.graphql.api.schema.GetTuneMyMusicTokenQuery

internal object GetTuneMyMusicTokenQuery_ResponseAdapter {
  object Data : Adapter<GetTuneMyMusicTokenQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "getTuneMyMusicToken"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTuneMyMusicTokenQuery.Data {
      var getTuneMyMusicToken: GetTuneMyMusicTokenQuery.GetTuneMyMusicToken? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null token object instead of an error.
          0 -> getTuneMyMusicToken = GetTuneMyMusicToken.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTuneMyMusicTokenQuery.Data(
        getTuneMyMusicToken = getTuneMyMusicToken
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTuneMyMusicTokenQuery.Data) {
      writer.name("getTuneMyMusicToken")
      GetTuneMyMusicToken.obj().nullable().toJson(writer, customScalarAdapters, value.getTuneMyMusicToken)
    }
  }

  object GetTuneMyMusicToken : Adapter<GetTuneMyMusicTokenQuery.GetTuneMyMusicToken> {
    /**
     * The when branches below match these positions: index 0 is tmmUrl and index 1 is code.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "tmmUrl",
      "code"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTuneMyMusicTokenQuery.GetTuneMyMusicToken {
      var tmmUrl: String? = null
      var code: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tmmUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter rejects a JSON null, so code must be a number whenever the key is present.
          1 -> code = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without a code key throws at the !!. For example, {"tmmUrl":null,"code":1}
      // yields tmmUrl null and code 1.
      return GetTuneMyMusicTokenQuery.GetTuneMyMusicToken(
        tmmUrl = tmmUrl,
        code = code!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTuneMyMusicTokenQuery.GetTuneMyMusicToken) {
      // tmmUrl is written even when it is null, as an explicit JSON null.
      writer.name("tmmUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tmmUrl)
      writer.name("code")
      IntAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}
