/*
 * Writes a FinalizeIapSubscriptionV2Request into the fields of a GraphQL input object, and reading
 * one back always throws. The caller must already have begun the JSON object, since only
 * name/value pairs are written. accountCountry and externalUserId appear only when they are
 * Optional.Present. finalizeTrigger, productCountry, receiptId and type are written every time,
 * and the two enum fields go through their own adapters.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FinalizeIapSubscriptionV2Request
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

public object FinalizeIapSubscriptionV2Request_InputAdapter :
    Adapter<FinalizeIapSubscriptionV2Request> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FinalizeIapSubscriptionV2Request {
    // Any attempt to decode fails here because the type is write-only.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FinalizeIapSubscriptionV2Request,
  ) {
    // An Absent value leaves the key out entirely, while Present(null) writes null.
    if (value.accountCountry is Optional.Present) {
      writer.name("accountCountry")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.accountCountry)
    }
    // Uses the same omission rule as accountCountry.
    if (value.externalUserId is Optional.Present) {
      writer.name("externalUserId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.externalUserId)
    }
    writer.name("finalizeTrigger")
    IapFinalizeTrigger_ResponseAdapter.toJson(writer, customScalarAdapters, value.finalizeTrigger)
    writer.name("productCountry")
    StringAdapter.toJson(writer, customScalarAdapters, value.productCountry)
    writer.name("receiptId")
    StringAdapter.toJson(writer, customScalarAdapters, value.receiptId)
    writer.name("type")
    IapSubscriptionType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
