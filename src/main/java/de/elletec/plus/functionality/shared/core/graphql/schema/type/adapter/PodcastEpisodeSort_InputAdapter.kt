/*
 * Writes a PodcastEpisodeSort input object whose only field, order, is optional. Reading throws,
 * because input objects never arrive in responses.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastEpisodeSort
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object PodcastEpisodeSort_InputAdapter : Adapter<PodcastEpisodeSort> {
  /**
   * Always throws IllegalStateException, because this adapter only serializes.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PodcastEpisodeSort =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PodcastEpisodeSort,
  ) {
    // Absent order leaves the key out, so the object the caller wraps around it comes out empty.
    if (value.order is Optional.Present) {
      writer.name("order")
      // nullable() accepts a null direction and present() unwraps the Optional, so Present(null)
      // writes JSON null and Present(x) writes x through the direction adapter.
      PodcastEpisodeSortDirection_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.order)
    }
  }
}
