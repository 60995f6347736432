/*
 * Converts the WidgetLayout GraphQL enum to and from JSON: reading passes the string to
 * WidgetLayout.safeValueOf, and writing emits the value's rawValue.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WidgetLayout

public object WidgetLayout_ResponseAdapter : Adapter<WidgetLayout> {
  /**
   * A JSON null makes the !! throw, so this adapter needs a non-null string.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters:
      CustomScalarAdapters): WidgetLayout = WidgetLayout.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WidgetLayout,
  ) {
    writer.value(value.rawValue)
  }
}
