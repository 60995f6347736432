/*
 * Writes the single "request" variable of FinalizeSubscriptionMutation as JSON, delegating the
 * nested input object to the FinalizeIapSubscriptionV2Request input adapter. Parsing variables is
 * not supported.
 */
package de.elletec.plus.functionality.inapppurchase.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.inapppurchase.data.graphql.api.schema.FinalizeSubscriptionMutation
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.FinalizeIapSubscriptionV2Request_InputAdapter

internal object FinalizeSubscriptionMutation_VariablesAdapter : Adapter<FinalizeSubscriptionMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FinalizeSubscriptionMutation {
    // Variables are never read from a response, so any call throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FinalizeSubscriptionMutation) {
    writer.name("request")
    // obj() wraps the input adapter so the request is written as a nested JSON object under the
    // "request" name.
    FinalizeIapSubscriptionV2Request_InputAdapter.obj().toJson(writer, customScalarAdapters, value.request)
  }
}
