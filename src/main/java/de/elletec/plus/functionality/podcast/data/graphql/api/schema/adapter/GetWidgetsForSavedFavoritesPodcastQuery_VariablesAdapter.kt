/*
 * Serializes episodeImageSize, the only variable of GetWidgetsForSavedFavoritesPodcastQuery, as an
 * Apollo Adapter that only writes.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetWidgetsForSavedFavoritesPodcastQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ImageFormatName_InputAdapter

/**
 * Writes the variables of GetWidgetsForSavedFavoritesPodcastQuery by the names its document declares.
 */
object GetWidgetsForSavedFavoritesPodcastQuery_VariablesAdapter : Adapter<GetWidgetsForSavedFavoritesPodcastQuery> {
  /**
   * Variables are never parsed back; calling this throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForSavedFavoritesPodcastQuery =
    throw IllegalStateException("Input type used in output position")

  /**
   * Writes into the caller's already open variables object. The name goes first, then the size as
   * a nested object, with obj() adding the braces around the fields that the input adapter writes.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForSavedFavoritesPodcastQuery) {
    writer.name("episodeImageSize")
    ImageFormatName_InputAdapter.obj().toJson(writer, customScalarAdapters, value.episodeImageSize)
  }
}
