/*
 * Writes the AddLyricsLogMutation id as the string variable "id". It emits a bare name/value pair,
 * so the caller must already have opened the variables object.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.AddLyricsLogMutation

/** Writes the operation's variables. */
internal object AddLyricsLogMutation_VariablesAdapter {
  fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddLyricsLogMutation) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
