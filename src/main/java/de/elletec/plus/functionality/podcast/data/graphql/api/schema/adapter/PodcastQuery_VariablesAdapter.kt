/*
 * Serializes podcastId, the only variable of PodcastQuery, through an Apollo Adapter that supports
 * writing only.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.PodcastQuery

/**
 * Writes the variables of PodcastQuery by the names its document declares.
 */
object PodcastQuery_VariablesAdapter : Adapter<PodcastQuery> {
  /**
   * Reading variables back is unsupported and always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PodcastQuery =
    throw IllegalStateException("Input type used in output position")

  /**
   * StringAdapter takes a non-null String, so podcastId is always written as a string value, never
   * as null. The key goes into an object the caller has already opened.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PodcastQuery) {
    writer.name("podcastId")
    StringAdapter.toJson(writer, customScalarAdapters, value.podcastId)
  }
}
