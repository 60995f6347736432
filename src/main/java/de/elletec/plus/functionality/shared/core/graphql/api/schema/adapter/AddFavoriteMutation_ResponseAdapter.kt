/*
 * Converts the JSON payload of the add-favorite mutation into AddFavoriteMutation.Data and writes
 * it back. Data reads the single top-level field and hands the nested object to AddFavorite,
 * wrapped by obj() so the nested braces are opened and closed around AddFavorite's own field loop.
 * Each fromJson keeps one nullable local per field, fills it as names arrive, and checks the
 * required fields only after the loop ends.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.api.schema.AddFavoriteMutation

object AddFavoriteMutation_ResponseAdapter {
  object Data : Adapter<AddFavoriteMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("addFavorite")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddFavoriteMutation.Data {
      // Stays null until the key is seen; a response without it fails at the !! below with a
      // NullPointerException.
      var _addFavorite: AddFavoriteMutation.AddFavorite? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _addFavorite = AddFavorite.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddFavoriteMutation.Data(
        addFavorite = _addFavorite!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddFavoriteMutation.Data
    ) {
      writer.name("addFavorite")
      AddFavorite.obj().toJson(writer, customScalarAdapters, value.addFavorite)
    }
  }

  object AddFavorite : Adapter<AddFavoriteMutation.AddFavorite> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "ppid")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddFavoriteMutation.AddFavorite {
      var _id: String? = null
      var _ppid: String? = null
      // selectName gives the position of the current key in RESPONSE_NAMES, and a result with no
      // branch ends the loop. For {"id":"a","ppid":null} the loop sets id to "a", then ppid to
      // null, then breaks.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _ppid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is required here; a ppid that is absent or null stays null and is accepted.
      return AddFavoriteMutation.AddFavorite(
        id = _id!!,
        ppid = _ppid
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddFavoriteMutation.AddFavorite
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("ppid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ppid)
    }
  }
}
