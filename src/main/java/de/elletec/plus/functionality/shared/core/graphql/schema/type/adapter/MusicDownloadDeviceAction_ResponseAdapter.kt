/*
 * Maps the MusicDownloadDeviceAction enum to its JSON string form. fromJson passes the string it
 * reads to fromRawValue, and toJson writes the value's rawValue.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicDownloadDeviceAction

public object MusicDownloadDeviceAction_ResponseAdapter : Adapter<MusicDownloadDeviceAction> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MusicDownloadDeviceAction {
    // If nextString gives null, the !! throws a NullPointerException, so the field must hold a
    // string.
    val rawValue = reader.nextString()!!
    return MusicDownloadDeviceAction.fromRawValue(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MusicDownloadDeviceAction,
  ) {
    // Writes the string value alone with no field name, so the caller must already have written
    // the name.
    writer.value(value.rawValue)
  }
}
