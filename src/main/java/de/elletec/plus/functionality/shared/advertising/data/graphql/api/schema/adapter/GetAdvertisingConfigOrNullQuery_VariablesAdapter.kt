/*
 * Writes the query's variables as JSON fields and refuses to read them back. advertisingConfigId
 * and platform are always written as non-null strings. device is written only when its Optional is
 * Present.
 */
package de.elletec.plus.functionality.shared.advertising.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import de.elletec.plus.functionality.shared.advertising.data.graphql.api.schema.GetAdvertisingConfigOrNullQuery

object GetAdvertisingConfigOrNullQuery_VariablesAdapter : Adapter<GetAdvertisingConfigOrNullQuery>
    {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetAdvertisingConfigOrNullQuery {
    // Reading variables is not supported by this adapter, so any call throws immediately.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetAdvertisingConfigOrNullQuery
  ) {
    writer.name("advertisingConfigId")
    StringAdapter.toJson(writer, customScalarAdapters, value.advertisingConfigId)
    writer.name("platform")
    StringAdapter.toJson(writer, customScalarAdapters, value.platform)
    // The optional device variable is only sent when it was set
    if (value.device is Optional.Present) {
      writer.name("device")
      // present() unwraps the Present value, so a Present holding null is still sent, as an
      // explicit JSON null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.device)
    }
  }
}
