/*
 * Writes an EpisodeFilterInput as GraphQL input fields; its only field is optional. Reading
 * throws, because input objects are never decoded. Beginning and ending the JSON object is left to
 * the caller.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeFilterInput

public object EpisodeFilterInput_InputAdapter : Adapter<EpisodeFilterInput> {
  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeFilterInput {
    // Always throws IllegalStateException, because this adapter only serializes request variables.
    throw IllegalStateException("Input type used in output position")
  }

  public override
      fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EpisodeFilterInput
  ) {
    // Absent writes nothing, so the caller's object comes out as {}, while Present(true) produces
    // "onlyFreeEpisodes": true.
    if (value.onlyFreeEpisodes is Optional.Present) {
      writer.name("onlyFreeEpisodes")
      // present() unwraps the Optional, so Present(null) is written as JSON null.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.onlyFreeEpisodes)
    }
  }
}
