/*
 * Serializes the variables of GetPlayerConfigQuery into request JSON; it only writes and never
 * reads.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.WatchPlayerConfigPlatform_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetPlayerConfigQuery

object GetPlayerConfigQuery_VariablesAdapter : Adapter<GetPlayerConfigQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerConfigQuery {
      // Variables are only sent, so every attempt to parse them back throws.
      throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes id and platform every time, in that order, and device only when set; the caller
     * supplies the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerConfigQuery) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("platform")
      // platform is written by the shared WatchPlayerConfigPlatform adapter, not as a plain
      // string.
      WatchPlayerConfigPlatform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
      // Absent leaves the device key out entirely, while Present(null) writes an explicit JSON
      // null, so an unset device and a null one stay distinct in the output.
      if (value.device is Optional.Present) {
        writer.name("device")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.device as Optional.Present<String?>)
      }
    }
}
