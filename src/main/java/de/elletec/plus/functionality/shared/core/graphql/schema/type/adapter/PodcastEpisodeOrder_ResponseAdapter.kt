/*
 * Reads PodcastEpisodeOrder values from JSON strings through safeValueOf and writes them back as
 * their rawValue string.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastEpisodeOrder

object PodcastEpisodeOrder_ResponseAdapter : Adapter<PodcastEpisodeOrder> {
  /**
   * The non-null assertion means a null string from the reader raises a NullPointerException here.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PodcastEpisodeOrder = PodcastEpisodeOrder.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PodcastEpisodeOrder,
  ) {
    writer.value(value.rawValue)
  }
}
