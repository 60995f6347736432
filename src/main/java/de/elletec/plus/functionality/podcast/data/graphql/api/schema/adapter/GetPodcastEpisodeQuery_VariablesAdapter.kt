/*
 * Serializes the variables of GetPodcastEpisodeQuery, podcastEpisodeId and imageSize, through an
 * Apollo Adapter that works in the writing direction only.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetPodcastEpisodeQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ImageFormatName_InputAdapter

/**
 * Writes the variables of GetPodcastEpisodeQuery by the names its document declares.
 */
object GetPodcastEpisodeQuery_VariablesAdapter : Adapter<GetPodcastEpisodeQuery> {
  /**
   * Variables are sent and never parsed back, so any read through this adapter fails with
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPodcastEpisodeQuery =
    throw IllegalStateException("Input type used in output position")

  /**
   * Writes into an already open variables object. The episode id goes out as a non-null string,
   * then the image size as a nested object through obj(). Each name must come before its value.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPodcastEpisodeQuery) {
    writer.name("podcastEpisodeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.podcastEpisodeId)
    writer.name("imageSize")
    ImageFormatName_InputAdapter.obj().toJson(writer, customScalarAdapters, value.imageSize)
  }
}
