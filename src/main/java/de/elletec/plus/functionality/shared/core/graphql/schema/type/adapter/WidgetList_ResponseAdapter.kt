/*
 * Converts the WidgetList GraphQL enum to and from JSON: reading passes the string to
 * WidgetList.safeValueOf, and writing emits the value's rawValue.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WidgetList

public object WidgetList_ResponseAdapter : Adapter<WidgetList> {
  /**
   * A JSON null makes the !! throw, so this adapter needs a non-null string.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WidgetList = WidgetList.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WidgetList,
  ) {
    writer.value(value.rawValue)
  }
}
