/*
 * Reads and writes AudiobookAccountBalanceErrorCode as a JSON string, doing the enum lookup inline
 * instead of through a companion helper.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookAccountBalanceErrorCode

public object AudiobookAccountBalanceErrorCode_ResponseAdapter : Adapter<AudiobookAccountBalanceErrorCode> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AudiobookAccountBalanceErrorCode {
    // !! throws NullPointerException when the JSON value is null.
    val rawValue = reader.nextString()!!
    // The first entry whose rawValue equals the string wins, and any unmatched string falls back
    // to UNKNOWN__.
    return AudiobookAccountBalanceErrorCode.entries.find { it.rawValue == rawValue }
        ?: AudiobookAccountBalanceErrorCode.UNKNOWN__
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AudiobookAccountBalanceErrorCode,
  ) {
    // Emits rawValue, the same string fromJson matches, so a known entry reads back as the first
    // entry with that rawValue.
    writer.value(value.rawValue)
  }
}
