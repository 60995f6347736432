/*
 * Writes the variables of AddAlbumToFavoritesMutation, a single required id string, into a
 * variables object the caller opens.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.AddAlbumToFavoritesMutation

object AddAlbumToFavoritesMutation_VariablesAdapter : Adapter<AddAlbumToFavoritesMutation> {
  /**
   * Variables are only sent, never received, so any attempt to read them from JSON throws
   * IllegalStateException instead of parsing.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddAlbumToFavoritesMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddAlbumToFavoritesMutation) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
