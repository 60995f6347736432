/*
 * Converts DeviceDownloadAction to and from JSON: fromJson reads one string and passes it to
 * safeValueOf, and toJson writes the value's rawValue as a JSON string.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeviceDownloadAction

public object DeviceDownloadAction_ResponseAdapter : Adapter<DeviceDownloadAction> {
  /**
   * If nextString yields null, the !! throws NullPointerException before safeValueOf is called.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeviceDownloadAction = DeviceDownloadAction.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeviceDownloadAction,
  ) {
    writer.value(value.rawValue)
  }
}
