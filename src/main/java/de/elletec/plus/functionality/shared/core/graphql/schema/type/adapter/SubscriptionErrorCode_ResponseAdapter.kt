/*
 * Reads and writes SubscriptionErrorCode values as bare JSON strings: fromJson maps the next
 * string token through safeValueOf, and toJson emits the value's rawValue in place of any object
 * or number form.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SubscriptionErrorCode

public object SubscriptionErrorCode_ResponseAdapter : Adapter<SubscriptionErrorCode> {
  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionErrorCode {
    // A JSON null token fails at the !! with a NullPointerException before safeValueOf is ever
    // reached.
    return SubscriptionErrorCode.safeValueOf(reader.nextString()!!)
  }

  public override
      fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubscriptionErrorCode
  ) {
    writer.value(value.rawValue)
  }
}
