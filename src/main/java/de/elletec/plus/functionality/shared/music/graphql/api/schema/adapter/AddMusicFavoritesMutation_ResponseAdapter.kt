/*
 * Maps the response of AddMusicFavoritesMutation, whose only field, musicAddFavorites, is a
 * required list of non-null booleans. fromJson scans the object's keys and decodes the array,
 * toJson writes the same key and array, and the caller supplies the surrounding object brackets.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import de.elletec.plus.functionality.shared.music.graphql.api.schema.AddMusicFavoritesMutation

public object AddMusicFavoritesMutation_ResponseAdapter {
  public object Data : Adapter<AddMusicFavoritesMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("musicAddFavorites")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddMusicFavoritesMutation.Data {
      var _musicAddFavorites: List<Boolean>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() wraps BooleanAdapter to read a JSON array element by element: [true, false]
          // becomes listOf(true, false), an empty array becomes an empty list, and a null element
          // fails because the element adapter is not nullable.
          0 -> _musicAddFavorites = BooleanAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The list itself is required, so a missing musicAddFavorites key leaves the local null and
      // !! throws.
      return AddMusicFavoritesMutation.Data(
        musicAddFavorites = _musicAddFavorites!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddMusicFavoritesMutation.Data,
    ) {
      writer.name("musicAddFavorites")
      // Writes the list back as a JSON array in the same element order.
      BooleanAdapter.list().toJson(writer, customScalarAdapters, value.musicAddFavorites)
    }
  }
}
