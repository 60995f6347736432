/*
 * Writes a FinalizeIapSubscriptionRequest as the fields of a GraphQL input object and never reads
 * one. toJson emits only name/value pairs, so the caller must open the JSON object first and close
 * it afterwards. Optional fields are written only when present, the required strings are written
 * every time, and type is handed to IapSubscriptionType_ResponseAdapter.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FinalizeIapSubscriptionRequest
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

public object FinalizeIapSubscriptionRequest_InputAdapter : Adapter<FinalizeIapSubscriptionRequest>
    {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FinalizeIapSubscriptionRequest {
    // Decoding is refused because this adapter serves the outgoing direction only.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FinalizeIapSubscriptionRequest,
  ) {
    // An Absent value omits the key, while Present(null) writes an explicit JSON null.
    if (value.accountCountry is Optional.Present) {
      writer.name("accountCountry")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.accountCountry)
    }
    // externalUserId follows the same Absent/Present rule as accountCountry.
    if (value.externalUserId is Optional.Present) {
      writer.name("externalUserId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.externalUserId)
    }
    writer.name("productCountry")
    StringAdapter.toJson(writer, customScalarAdapters, value.productCountry)
    writer.name("receiptId")
    StringAdapter.toJson(writer, customScalarAdapters, value.receiptId)
    writer.name("type")
    IapSubscriptionType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
