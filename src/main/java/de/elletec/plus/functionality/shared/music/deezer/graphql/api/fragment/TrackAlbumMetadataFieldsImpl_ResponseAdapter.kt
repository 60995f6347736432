/*
 * Reads and writes the TrackAlbumMetadataFields fragment, whose only field is the album's
 * displayTitle string, scanning the object's names until selectName stops matching.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TrackAlbumMetadataFieldsImpl_ResponseAdapter {
  object TrackAlbumMetadataFields :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackAlbumMetadataFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackAlbumMetadataFields {
      var displayTitle: String? = null
      while(true) {
        // A repeated displayTitle key matches 0 again and overwrites the earlier value; any other
        // result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackAlbumMetadataFields(
        displayTitle = displayTitle!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackAlbumMetadataFields,
    ) {
      // This is always written, since the model's displayTitle cannot be null.
      writer.name("displayTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayTitle)
    }

    private val RESPONSE_NAMES: List<String> = listOf("displayTitle")
  }
}
