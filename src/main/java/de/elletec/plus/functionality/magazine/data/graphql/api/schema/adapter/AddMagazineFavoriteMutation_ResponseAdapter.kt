/*
 * Converts the JSON response of the add-favorite mutation into AddMagazineFavoriteMutation.Data
 * and back. Data reads the single magazineAddFavorite object and hands it to MagazineAddFavorite,
 * which reads the success flag inside it. toJson writes the same two levels back in the same
 * order.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.AddMagazineFavoriteMutation

object AddMagazineFavoriteMutation_ResponseAdapter {
  object Data : Adapter<AddMagazineFavoriteMutation.Data> {
    /**
     * The position in this list is what selectName returns, so index 0 below means
     * magazineAddFavorite.
     */
    private val RESPONSE_NAMES: List<String> = listOf("magazineAddFavorite")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddMagazineFavoriteMutation.Data {
      var _magazineAddFavorite: AddMagazineFavoriteMutation.MagazineAddFavorite? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so that it handles the opening and closing of the
          // nested JSON object around the fields it reads.
          0 -> _magazineAddFavorite = MagazineAddFavorite.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response has no magazineAddFavorite key, the variable stays null and the !! throws
      // NullPointerException. A missing field therefore fails the whole parse instead of yielding
      // partial data.
      return AddMagazineFavoriteMutation.Data(
        magazineAddFavorite = _magazineAddFavorite!!
      )
    }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddMagazineFavoriteMutation.Data) {
      writer.name("magazineAddFavorite")
      MagazineAddFavorite.obj().toJson(writer, customScalarAdapters, value.magazineAddFavorite)
    }
  }

  object MagazineAddFavorite : Adapter<AddMagazineFavoriteMutation.MagazineAddFavorite> {
    private val RESPONSE_NAMES: List<String> = listOf("success")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddMagazineFavoriteMutation.MagazineAddFavorite {
      var _success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The non-null BooleanAdapter is used because success is required in the result type. An
          // absent key still leaves _success null, and the !! below then fails.
          0 -> _success = com.apollographql.apollo3.api.BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddMagazineFavoriteMutation.MagazineAddFavorite(
        success = _success!!
      )
    }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddMagazineFavoriteMutation.MagazineAddFavorite) {
      writer.name("success")
      com.apollographql.apollo3.api.BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
