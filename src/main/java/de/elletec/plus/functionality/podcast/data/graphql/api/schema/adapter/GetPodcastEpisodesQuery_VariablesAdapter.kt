/*
 * Serialises the variables of the podcast-episodes query as JSON keys: podcastId, take, offset,
 * sort and size, in that order. Reading variables back from JSON is not supported.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetPodcastEpisodesQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ImageFormatName_InputAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.PodcastEpisodeSort_InputAdapter

object GetPodcastEpisodesQuery_VariablesAdapter : Adapter<GetPodcastEpisodesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPodcastEpisodesQuery {
    // error throws IllegalStateException, so this adapter can only be used for writing.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPodcastEpisodesQuery
  ) {
    writer.name("podcastId")
    StringAdapter.toJson(writer, customScalarAdapters, value.podcastId)
    writer.name("take")
    IntAdapter.toJson(writer, customScalarAdapters, value.take)
    writer.name("offset")
    IntAdapter.toJson(writer, customScalarAdapters, value.offset)
    writer.name("sort")
    // obj() wraps the input adapters, so sort and size are written as nested JSON objects rather
    // than scalars.
    PodcastEpisodeSort_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.sort)
    writer.name("size")
    ImageFormatName_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.size)
  }
}
