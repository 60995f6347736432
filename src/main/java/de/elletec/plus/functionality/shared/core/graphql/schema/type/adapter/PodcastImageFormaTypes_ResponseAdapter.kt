/*
 * Handles JSON for PodcastImageFormaTypes by resolving the incoming string with safeValueOf and
 * writing the value's rawValue on output.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastImageFormaTypes

object PodcastImageFormaTypes_ResponseAdapter : Adapter<PodcastImageFormaTypes> {
  /**
   * nextString may return null, and the !! rejects that case with a NullPointerException before
   * the lookup runs.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PodcastImageFormaTypes = PodcastImageFormaTypes.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PodcastImageFormaTypes,
  ) {
    writer.value(value.rawValue)
  }
}
