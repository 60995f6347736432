/*
 * Writes a DeleteFavoriteInput as a GraphQL input object that holds only its id. Decoding throws,
 * because input types never appear in responses.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeleteFavoriteInput

public object DeleteFavoriteInput_InputAdapter : Adapter<DeleteFavoriteInput> {
  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteFavoriteInput {
    // Always throws IllegalStateException; this adapter exists only to write request variables.
    throw IllegalStateException("Input type used in output position")
  }

  public override
      fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteFavoriteInput
  ) {
    // Writes only the required id key, and the caller must open and close the enclosing JSON
    // object.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
