package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TeaserListFilter

public object TeaserListFilter_InputAdapter : Adapter<TeaserListFilter> {
  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeaserListFilter {
    // Input objects are only sent, never read, so any attempt to decode one fails at once with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override
      fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeaserListFilter
  ) {
    // Only Present fields are written. An Absent value leaves the key out entirely, which is not
    // the same as sending an explicit null.
    if (value.includeExternalTeasers is Optional.Present) {
      writer.name("includeExternalTeasers")
      Adapters.e(Adapters.f).toJson(writer, customScalarAdapters,
          value.includeExternalTeasers)
    }

    // The name is written inside the check, so every name emitted here is always followed by its
    // value.
    if (value.includedExternalTeaserTypes is Optional.Present) {
      writer.name("includedExternalTeaserTypes")
      Adapters.e(Adapters.b(Adapters.a(ExternalTeaserType_ResponseAdapter))).toJson(writer,
          customScalarAdapters, value.includedExternalTeaserTypes)
    }
  }
}
