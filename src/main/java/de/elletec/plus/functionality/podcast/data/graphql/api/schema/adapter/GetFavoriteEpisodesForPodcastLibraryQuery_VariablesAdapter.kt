/*
 * Writes the query's variables as JSON; reading them back is not supported. The contentType
 * variable is optional and its key is emitted only when a value was given. The episodeImageSize
 * variable is always written through the shared input adapter.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetFavoriteEpisodesForPodcastLibraryQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ImageFormatName_InputAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.StringAdapter

object GetFavoriteEpisodesForPodcastLibraryQuery_VariablesAdapter : Adapter<GetFavoriteEpisodesForPodcastLibraryQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteEpisodesForPodcastLibraryQuery {
    // Variables only flow out to the request, so any attempt to read them fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFavoriteEpisodesForPodcastLibraryQuery,
  ) {
    val optionalContentType = value.contentType
    // Optional.Absent leaves the contentType key out entirely. A present null, by contrast, writes
    // "contentType": null through the nullable wrapper.
    if (optionalContentType is Optional.Present) {
      writer.name("contentType")
      // The present() adapter unwraps the Optional, and list() writes each string as an array
      // entry.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, optionalContentType)
    }
    // The episodeImageSize variable is not optional, so its key is always written.
    writer.name("episodeImageSize")
    ImageFormatName_InputAdapter.obj().toJson(writer, customScalarAdapters, value.episodeImageSize)
  }
}
