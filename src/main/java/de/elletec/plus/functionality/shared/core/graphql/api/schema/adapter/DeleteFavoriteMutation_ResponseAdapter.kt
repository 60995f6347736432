/*
 * Maps the delete-favorite mutation's response, a single boolean deleteFavorite, to and from
 * DeleteFavoriteMutation.Data. fromJson loops over keys until selectName yields a value with no
 * branch, then requires the boolean to have been read; toJson writes the one name and value.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.api.schema.DeleteFavoriteMutation

object DeleteFavoriteMutation_ResponseAdapter {
  object Data : Adapter<DeleteFavoriteMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("deleteFavorite")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteFavoriteMutation.Data {
      var _deleteFavorite: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteFavorite = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If deleteFavorite was absent, the local is still null and !! throws instead of defaulting
      // to false.
      return DeleteFavoriteMutation.Data(
        deleteFavorite = _deleteFavorite!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteFavoriteMutation.Data
    ) {
      writer.name("deleteFavorite")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteFavorite)
    }
  }
}
