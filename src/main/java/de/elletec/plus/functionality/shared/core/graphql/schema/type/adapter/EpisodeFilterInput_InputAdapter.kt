package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeFilterInput

public object EpisodeFilterInput_InputAdapter : Adapter<EpisodeFilterInput> {
  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeFilterInput {
    throw IllegalStateException("Input type used in output position")
  }

  /** The input has no fields, so nothing is written inside its object. */
  public override
      fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EpisodeFilterInput
  ) {
  }
}
