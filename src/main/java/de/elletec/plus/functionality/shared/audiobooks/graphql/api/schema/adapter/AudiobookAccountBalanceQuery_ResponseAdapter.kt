/*
 * Converts the response of AudiobookAccountBalanceQuery between JSON and Kotlin. Data handles the
 * top-level audiobookAccountBalance object, which may be null, and passes its contents to
 * AudiobookAccountBalance, which reads the nullable integer value. Neither fromJson uses !!, so a
 * missing key gives the same null as an explicit JSON null, and parsing never fails on absent
 * fields.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.AudiobookAccountBalanceQuery

object AudiobookAccountBalanceQuery_ResponseAdapter {
  object Data : Adapter<AudiobookAccountBalanceQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("audiobookAccountBalance")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AudiobookAccountBalanceQuery.Data {
      var _audiobookAccountBalance: AudiobookAccountBalanceQuery.AudiobookAccountBalance? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() returns null for a JSON null without calling the object adapter, and obj()
          // reads the braces of a present object.
          0 ->
            _audiobookAccountBalance = AudiobookAccountBalance.obj()
                    .nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, _audiobookAccountBalance is still null and is stored as null.
      return AudiobookAccountBalanceQuery.Data(
        audiobookAccountBalance = _audiobookAccountBalance,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AudiobookAccountBalanceQuery.Data,
    ) {
      writer.name("audiobookAccountBalance")
      // The nullable() wrapper writes JSON null when value.audiobookAccountBalance is null.
      AudiobookAccountBalance.obj()
              .nullable().toJson(writer, customScalarAdapters, value.audiobookAccountBalance)
    }
  }

  object AudiobookAccountBalance : Adapter<AudiobookAccountBalanceQuery.AudiobookAccountBalance> {
    private val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AudiobookAccountBalanceQuery.AudiobookAccountBalance {
      var _value: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter accepts JSON null. {"value": 5} gives 5, and {"value": null} gives
          // null.
          0 -> _value = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The value stays null when the key is absent, so an empty object produces
      // AudiobookAccountBalance(null).
      return AudiobookAccountBalanceQuery.AudiobookAccountBalance(value = _value)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AudiobookAccountBalanceQuery.AudiobookAccountBalance,
    ) {
      writer.name("value")
      // A null value is written as JSON null, not left out.
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
