/*
 * Turns a JSON string into a DownloadPurpose through safeValueOf and writes a DownloadPurpose back
 * as its rawValue string.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DownloadPurpose

public object DownloadPurpose_ResponseAdapter : Adapter<DownloadPurpose> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DownloadPurpose = DownloadPurpose.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DownloadPurpose,
  ) {
    // Only the bare value is written here, so the caller must already have emitted the field name.
    writer.value(value.rawValue)
  }
}
