/*
 * Serializes the variables of the podcasts-for-category query as named JSON fields in the order
 * id, coverImageSize, offset, take, and refuses to read them back.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetPodcastsForCategoryQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ImageFormatName_InputAdapter

object GetPodcastsForCategoryQuery_VariablesAdapter : Adapter<GetPodcastsForCategoryQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPodcastsForCategoryQuery {
    // Variables are only ever written, so any call to read them throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPodcastsForCategoryQuery,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("coverImageSize")
    // coverImageSize is serialized by the ImageFormatName input adapter, wrapped with obj().
    ImageFormatName_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.coverImageSize)
    // offset and take are written unchanged as ints. For example, offset 20 and take 10 produce
    // "offset":20,"take":10.
    writer.name("offset")
    IntAdapter.toJson(writer, customScalarAdapters, value.offset)
    writer.name("take")
    IntAdapter.toJson(writer, customScalarAdapters, value.take)
  }
}
