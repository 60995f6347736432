/*
 * Converts the JSON result of the AddLyricsLogMutation operation to and from its Data class, which
 * holds the single non-null boolean musicAddLyricsLog. fromJson matches the keys of the current
 * object against RESPONSE_NAMES and toJson writes that same key back, so the caller has to open
 * and close the enclosing object around both.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.AddLyricsLogMutation

public object AddLyricsLogMutation_ResponseAdapter {
  public object Data : Adapter<AddLyricsLogMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("musicAddLyricsLog")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddLyricsLogMutation.Data {
      var _musicAddLyricsLog: Boolean? = null
      while(true) {
        // The loop stops as soon as selectName returns an index outside RESPONSE_NAMES, and a
        // repeated key overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _musicAddLyricsLog = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, the local is still null and !! throws, so a response without
      // musicAddLyricsLog fails here rather than producing a Data.
      return AddLyricsLogMutation.Data(
        musicAddLyricsLog = _musicAddLyricsLog!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddLyricsLogMutation.Data,
    ) {
      writer.name("musicAddLyricsLog")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.musicAddLyricsLog)
    }
  }
}
