/*
 * Serializes the variables of GetPodcastRecommendationsForGenreQuery. It uses the same two names
 * as the content recommendations adapter, podcastRRN and podcastRecoImageSize, and it only writes.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetPodcastRecommendationsForGenreQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ImageFormatName_InputAdapter

/**
 * Writes the variables of GetPodcastRecommendationsForGenreQuery by the names its document declares.
 */
object GetPodcastRecommendationsForGenreQuery_VariablesAdapter : Adapter<GetPodcastRecommendationsForGenreQuery> {
  /**
   * Variables are input only, so this direction always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPodcastRecommendationsForGenreQuery =
    throw IllegalStateException("Input type used in output position")

  /**
   * The string goes first, then the image size as a nested object via obj(). Both adapters are
   * non-null, so both keys always appear in the already open variables object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPodcastRecommendationsForGenreQuery) {
    writer.name("podcastRRN")
    StringAdapter.toJson(writer, customScalarAdapters, value.podcastRRN)
    writer.name("podcastRecoImageSize")
    ImageFormatName_InputAdapter.obj().toJson(writer, customScalarAdapters, value.podcastRecoImageSize)
  }
}
