/*
 * Writes a TeaserListFilter as the fields of a JSON object, and refuses to parse one back. Each of
 * the two fields is written only when it is Optional.Present, so an Absent field adds no key at
 * all to the output.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TeaserListFilter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

public object TeaserListFilter_InputAdapter : Adapter<TeaserListFilter> {
  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeaserListFilter {
    throw IllegalStateException("Input type used in output position")
  }

  public override
      fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeaserListFilter
  ) {
    // The caller must already have opened the JSON object, because this method writes names and
    // values but never calls beginObject or endObject.
    if (value.includeExternalTeasers is Optional.Present) {
      writer.name("includeExternalTeasers")
      BooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.includeExternalTeasers)
    }

    if (value.includedExternalTeaserTypes is Optional.Present) {
      writer.name("includedExternalTeaserTypes")
      // The chain unwraps Present and writes JSON null for a null list; otherwise it writes an
      // array whose elements each go through ExternalTeaserType_ResponseAdapter.
      ExternalTeaserType_ResponseAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.includedExternalTeaserTypes)
    }
  }
}
