/*
 * Reads and writes the response data of the remove-favorite mutation. Data unwraps the required
 * magazineRemoveFavorite object through an unbuffered obj() wrapper, and MagazineRemoveFavorite
 * pulls out the success flag. Unlike the favorite queries, success uses the non-null
 * BooleanAdapter, so it is required too.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.magazine.data.graphql.api.schema.RemoveMagazineFavoriteMutation

object RemoveMagazineFavoriteMutation_ResponseAdapter {
  object Data : Adapter<RemoveMagazineFavoriteMutation.Data> {
    /**
     * selectName returns 0 for magazineRemoveFavorite, the only listed name; any other result
     * stops the loop.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "magazineRemoveFavorite"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveMagazineFavoriteMutation.Data {
      var _magazineRemoveFavorite: RemoveMagazineFavoriteMutation.MagazineRemoveFavorite? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _magazineRemoveFavorite = MagazineRemoveFavorite.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws if the mutation result carried no magazineRemoveFavorite field.
      return RemoveMagazineFavoriteMutation.Data(
        magazineRemoveFavorite = _magazineRemoveFavorite!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveMagazineFavoriteMutation.Data) {
      writer.name("magazineRemoveFavorite")
      // obj() opens an object after the name and closes it once MagazineRemoveFavorite.toJson has
      // written success.
      MagazineRemoveFavorite.obj().toJson(writer, customScalarAdapters, value.magazineRemoveFavorite)
    }
  }

  object MagazineRemoveFavorite : Adapter<RemoveMagazineFavoriteMutation.MagazineRemoveFavorite> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "success"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveMagazineFavoriteMutation.MagazineRemoveFavorite {
      // Stays null only if success never appears; in that case the !! below throws instead of
      // building the result.
      var _success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RemoveMagazineFavoriteMutation.MagazineRemoveFavorite(
        success = _success!!
      )
    }

    /**
     * Always writes success as a plain boolean, since BooleanAdapter takes no null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveMagazineFavoriteMutation.MagazineRemoveFavorite) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
