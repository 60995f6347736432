/*
 * Writes input, the one required variable of ValidateParentalControlPinV2Query, as a nested JSON
 * object. The shared ParentalControlPinInput_InputAdapter writes its fields, and the caller
 * supplies the outer braces.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ParentalControlPinInput_InputAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.ValidateParentalControlPinV2Query

internal object ValidateParentalControlPinV2Query_VariablesAdapter : Adapter<ValidateParentalControlPinV2Query> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateParentalControlPinV2Query {
    // Variables are only written, never read, so this throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValidateParentalControlPinV2Query) {
    writer.name("input")
    // obj() surrounds the fields that ParentalControlPinInput_InputAdapter writes with their own
    // braces, giving "input":{...}. The value is not wrapped in Optional, so the key is always
    // present.
    ParentalControlPinInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
