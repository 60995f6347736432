/*
 * Converts PodcastEpisodeSortDirection to and from JSON. The read string is given to safeValueOf,
 * and the rawValue string is written back.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastEpisodeSortDirection

object PodcastEpisodeSortDirection_ResponseAdapter : Adapter<PodcastEpisodeSortDirection> {
  /**
   * When the JSON holds null, the !! throws instead of returning a value, so callers get an
   * exception rather than null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PodcastEpisodeSortDirection = PodcastEpisodeSortDirection.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PodcastEpisodeSortDirection,
  ) {
    writer.value(value.rawValue)
  }
}
