package de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetFavoriteEpisodesForPodcastLibraryQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ImageFormatName_InputAdapter

/**
 * Adapter for the query's variables, used only for writing them out.
 */
object GetFavoriteEpisodesForPodcastLibraryQuery_VariablesAdapter : Adapter<GetFavoriteEpisodesForPodcastLibraryQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteEpisodesForPodcastLibraryQuery {
    // Variables are never decoded from a response, so reading always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFavoriteEpisodesForPodcastLibraryQuery,
  ) {
    // Only an Optional.Present contentType is written. An absent one omits the key entirely, which
    // differs from sending an explicit null.
    val optionalContentType = value.contentType
    if (optionalContentType is Optional.Present) {
      writer.Z0("contentType")
      Adapters.e(Adapters.b(Adapters.a(Adapters.StringAdapter))).toJson(writer, customScalarAdapters, optionalContentType)
    }
    // episodeImageSize is written unconditionally, so every serialized variable set includes it.
    writer.Z0("episodeImageSize")
    Adapters.obj(ImageFormatName_InputAdapter.instance, false).toJson(writer, customScalarAdapters, value.episodeImageSize)
  }
}
