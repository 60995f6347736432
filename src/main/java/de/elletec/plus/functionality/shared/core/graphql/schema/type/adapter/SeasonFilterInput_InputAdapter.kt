/*
 * Writes a SeasonFilterInput by nesting up to two sub-filter objects, annualFilter and
 * ordinalFilter. Each is written only when it is Optional.Present and is serialized by its own
 * input adapter. Reading throws, as this adapter only serializes.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonFilterInput

object SeasonFilterInput_InputAdapter : Adapter<SeasonFilterInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SeasonFilterInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SeasonFilterInput,
  ) {
    if (value.annualFilter is Optional.Present) {
      writer.name("annualFilter")

      // obj(false) supplies the braces SeasonAnnualFilterInput_InputAdapter does not write,
      // nullable() lets Present(null) become JSON null, and present() unwraps the Optional before
      // delegating.
      SeasonAnnualFilterInput_InputAdapter.obj(false).nullable().present().toJson(writer,
          customScalarAdapters, value.annualFilter)
    }
    if (value.ordinalFilter is Optional.Present) {
      writer.name("ordinalFilter")

      // The ordinal sub-filter uses the same chain; if both fields are Present, both keys are
      // written, annualFilter first.
      SeasonOrdinalFilterInput_InputAdapter.obj(false).nullable().present().toJson(writer,
          customScalarAdapters, value.ordinalFilter)
    }
  }
}
