/*
 * Serializes a QATwoInput into the fields of a JSON object for GraphQL variables. Each of its four
 * fields is written only when it is Optional.Present, so an Absent field is left out rather than
 * sent as null. Only names and values are written here; the enclosing braces come from an obj()
 * wrapper applied around this adapter, as the nested cacheControl call shows. Reading always
 * throws.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import de.elletec.plus.functionality.shared.core.graphql.schema.type.QATwoInput
import com.apollographql.apollo3.api.NullableIntAdapter

object QATwoInput_InputAdapter : Adapter<QATwoInput> {
  /**
   * The adapter only writes, so any read throws immediately.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QATwoInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: QATwoInput,
  ) {
    if (value.cacheControl is Optional.Present) {
      writer.name("cacheControl")

      // obj(false) adds the braces the nested adapter does not write, nullable() turns
      // Present(null) into JSON null, and present() unwraps the Optional before delegating.
      QATwoCacheControlInput_InputAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, value.cacheControl)
    }
    if (value.httpResponseStatus is Optional.Present) {
      writer.name("httpResponseStatus")

      // NullableIntAdapter lets Present(null) write "httpResponseStatus":null, while Absent omits
      // the key.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.httpResponseStatus)
    }
    if (value.optionalItemsPattern is Optional.Present) {
      writer.name("optionalItemsPattern")

      // StringAdapter is not nullable, so these pattern fields carry a non-null String whenever
      // they are Present.
      StringAdapter.present().toJson(writer, customScalarAdapters, value.optionalItemsPattern)
    }
    if (value.requiredItemsPattern is Optional.Present) {
      writer.name("requiredItemsPattern")

      StringAdapter.present().toJson(writer, customScalarAdapters, value.requiredItemsPattern)
    }
  }
}
