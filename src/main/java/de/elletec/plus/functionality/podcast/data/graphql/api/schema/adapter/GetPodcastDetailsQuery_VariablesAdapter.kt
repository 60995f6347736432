/*
 * Serializes the variables of a podcast-details query into JSON, and refuses the reverse
 * direction. toJson writes each field as a name followed by its value, handing the value to a
 * matching scalar or input adapter. Nested input types go through obj() so each becomes its own
 * JSON object. Four variables are always written. The three Optional ones are written only when
 * present, so an absent value leaves its key out entirely instead of sending null.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetPodcastDetailsQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ImageFormatName_InputAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.PodcastEpisodeSort_InputAdapter

object GetPodcastDetailsQuery_VariablesAdapter : Adapter<GetPodcastDetailsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPodcastDetailsQuery {
    // This adapter only supports writing; any attempt to read these variables from JSON fails
    // immediately with this exception.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPodcastDetailsQuery,
  ) {
    writer.name("podcastId")
    StringAdapter.toJson(writer, customScalarAdapters, value.podcastId)
    writer.name("coverImageSize")
    ImageFormatName_InputAdapter.obj().toJson(writer, customScalarAdapters, value.coverImageSize)
    writer.name("episodeImageSize")
    ImageFormatName_InputAdapter.obj().toJson(writer, customScalarAdapters, value.episodeImageSize)
    // present() unwraps Optional.Present and nullable() lets a present null through, so
    // Optional.Present(null) writes "take": null while Optional.Absent writes no key at all.
    if (value.take is Optional.Present) {
      writer.name("take")
      IntAdapter.nullable().present().toJson(writer, customScalarAdapters, value.take)
    }
    if (value.offset is Optional.Present) {
      writer.name("offset")
      IntAdapter.nullable().present().toJson(writer, customScalarAdapters, value.offset)
    }
    writer.name("sort")
    PodcastEpisodeSort_InputAdapter.obj().toJson(writer, customScalarAdapters, value.sort)
    if (value.premium is Optional.Present) {
      writer.name("premium")
      BooleanAdapter.nullable().present().toJson(writer, customScalarAdapters, value.premium)
    }
  }
}
