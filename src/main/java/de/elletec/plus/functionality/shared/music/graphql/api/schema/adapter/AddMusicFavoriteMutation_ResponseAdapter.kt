/*
 * Reads and writes the response of AddMusicFavoriteMutation, whose Data carries one required
 * boolean, musicAddFavorite. fromJson collects that field from the object the reader is positioned
 * in, toJson emits it under the same name, and neither call opens or closes the surrounding object
 * itself.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.AddMusicFavoriteMutation

public object AddMusicFavoriteMutation_ResponseAdapter {
  public object Data : Adapter<AddMusicFavoriteMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("musicAddFavorite")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddMusicFavoriteMutation.Data {
      var _musicAddFavorite: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter reads a plain JSON boolean, so a null at this key fails in the adapter
          // instead of reaching the local.
          0 -> _musicAddFavorite = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! makes the field mandatory: an object that lacks musicAddFavorite throws a
      // NullPointerException instead of returning Data.
      return AddMusicFavoriteMutation.Data(
        musicAddFavorite = _musicAddFavorite!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddMusicFavoriteMutation.Data,
    ) {
      writer.name("musicAddFavorite")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.musicAddFavorite)
    }
  }
}
