/*
 * Writes the single variable of GetMediaProgressQuery under the key id; only this name and value
 * are written, not the enclosing object.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import de.elletec.plus.functionality.shared.core.graphql.api.schema.GetMediaProgressQuery

object GetMediaProgressQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaProgressQuery) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
