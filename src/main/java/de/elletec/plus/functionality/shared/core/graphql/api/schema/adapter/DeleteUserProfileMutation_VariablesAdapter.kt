/*
 * Writes the variables of DeleteUserProfileMutation: the single id string goes out under the key
 * id, not wrapped in an input object.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import de.elletec.plus.functionality.shared.core.graphql.api.schema.DeleteUserProfileMutation

object DeleteUserProfileMutation_VariablesAdapter : Adapter<DeleteUserProfileMutation> {
  /**
   * Variables are only ever written, so an attempt to read them throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteUserProfileMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteUserProfileMutation) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
