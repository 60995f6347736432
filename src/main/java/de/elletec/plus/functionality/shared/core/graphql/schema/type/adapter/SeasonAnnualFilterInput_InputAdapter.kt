/*
 * Writes a SeasonAnnualFilterInput's month and year as JSON object fields, each only when it is
 * Optional.Present, and throws on any read. For example, month Present(3) with year Absent writes
 * only "month":3.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonAnnualFilterInput
import com.apollographql.apollo3.api.NullableIntAdapter

object SeasonAnnualFilterInput_InputAdapter : Adapter<SeasonAnnualFilterInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SeasonAnnualFilterInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SeasonAnnualFilterInput,
  ) {
    // Checking for Present is what keeps an Absent month out of the output; Present(null) still
    // reaches the writer below.
    if (value.month is Optional.Present) {
      writer.name("month")

      // NullableIntAdapter.present() unwraps the Optional and writes a null Int as JSON null.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.month)
    }
    if (value.year is Optional.Present) {
      writer.name("year")

      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.year)
    }
  }
}
