/*
 * Reads and writes the single nullable boolean of the blacklist query's response data. The key is
 * always written on output, and a missing key on input gives the same result as an explicit null.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.GetMusicBlacklistedQuery

internal object GetMusicBlacklistedQuery_ResponseAdapter {
  object Data : Adapter<GetMusicBlacklistedQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "musicBlacklisted"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMusicBlacklistedQuery.Data {
      var musicBlacklisted: Boolean? = null
      // The loop runs until selectName finds no further known key, skipping any other keys in the
      // object, and a later duplicate key overwrites an earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> musicBlacklisted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMusicBlacklistedQuery.Data(
        musicBlacklisted = musicBlacklisted
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMusicBlacklistedQuery.Data) {
      writer.name("musicBlacklisted")
      // The key is always written, with an explicit JSON null when the value is null.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.musicBlacklisted)
    }
  }
}
