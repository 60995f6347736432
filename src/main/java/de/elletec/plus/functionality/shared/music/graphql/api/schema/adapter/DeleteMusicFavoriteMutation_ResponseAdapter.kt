/*
 * Handles the response of DeleteMusicFavoriteMutation, whose Data has one required boolean,
 * musicDeleteFavorite. fromJson picks that key out of the current object and toJson writes it
 * back, and both leave opening and closing the enclosing object to whoever calls them.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.DeleteMusicFavoriteMutation

public object DeleteMusicFavoriteMutation_ResponseAdapter {
  public object Data : Adapter<DeleteMusicFavoriteMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("musicDeleteFavorite")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteMusicFavoriteMutation.Data {
      var _musicDeleteFavorite: Boolean? = null
      while(true) {
        // Any result that is not index 0 ends the scan, and if the key appears twice, the last
        // value read is the one kept.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _musicDeleteFavorite = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The field is required, so if the key is missing the local is still null and !! throws
      // instead of returning a Data.
      return DeleteMusicFavoriteMutation.Data(
        musicDeleteFavorite = _musicDeleteFavorite!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteMusicFavoriteMutation.Data,
    ) {
      writer.name("musicDeleteFavorite")
      // The value is written as a plain JSON boolean under the same key the reader expects.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.musicDeleteFavorite)
    }
  }
}
