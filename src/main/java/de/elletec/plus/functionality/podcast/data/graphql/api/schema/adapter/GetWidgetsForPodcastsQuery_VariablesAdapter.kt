/*
 * Serializes the variables of `GetWidgetsForPodcastsQuery` as named JSON fields. `toJson` writes
 * only names and values, so the caller must already have opened the enclosing JSON object. Reading
 * variables back is rejected.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetWidgetsForPodcastsQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ImageFormatName_InputAdapter

object GetWidgetsForPodcastsQuery_VariablesAdapter : Adapter<GetWidgetsForPodcastsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetWidgetsForPodcastsQuery {
    // Variables only flow out to the request, so any attempt to parse them from JSON fails
    // immediately.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetWidgetsForPodcastsQuery
  ) {
    // The fields are written in the order offset, take, episodeImageSize, isLoggedIn, and each
    // value is written even if a caller does not use it.
    writer.name("offset")
    IntAdapter.toJson(writer, customScalarAdapters, value.offset)
    writer.name("take")
    IntAdapter.toJson(writer, customScalarAdapters, value.take)
    writer.name("episodeImageSize")
    // `episodeImageSize` is an input object, so it is written through its input adapter wrapped by
    // `obj()` as a nested JSON object.
    ImageFormatName_InputAdapter.obj().toJson(writer, customScalarAdapters, value.episodeImageSize)
    writer.name("isLoggedIn")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isLoggedIn)
  }
}
