/*
 * Serializes the id variable of the remove-artist-from-favourites mutation as one key/value pair
 * inside an already-open JSON object; deserializing throws.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.RemoveArtistFromFavoritesMutation

object RemoveArtistFromFavoritesMutation_VariablesAdapter : Adapter<RemoveArtistFromFavoritesMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveArtistFromFavoritesMutation {
    // Only the output direction exists for variables, so a read fails immediately.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveArtistFromFavoritesMutation) {
    writer.name("id")
    // The key "id" must match the variable name the mutation's document declares, or the server
    // will not bind it.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
