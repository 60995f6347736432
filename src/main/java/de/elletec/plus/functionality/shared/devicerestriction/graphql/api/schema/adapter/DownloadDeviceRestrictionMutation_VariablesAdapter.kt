/*
 * Writes the three required variables of DownloadDeviceRestrictionMutation, deviceId, action and
 * rrn, as keys of a variables object the caller opens and closes.
 */
package de.elletec.plus.functionality.shared.devicerestriction.graphql.api.schema.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.DeviceDownloadAction_ResponseAdapter
import de.elletec.plus.functionality.shared.devicerestriction.graphql.api.schema.DownloadDeviceRestrictionMutation

object DownloadDeviceRestrictionMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DownloadDeviceRestrictionMutation) {
    writer.name("deviceId")
    StringAdapter.toJson(writer, customScalarAdapters, value.deviceId)
    writer.name("action")
    // The action value goes through DeviceDownloadAction_ResponseAdapter, while both ids are plain
    // strings; none is optional, so every key is always sent.
    DeviceDownloadAction_ResponseAdapter.toJson(writer, customScalarAdapters, value.action)
    writer.name("rrn")
    StringAdapter.toJson(writer, customScalarAdapters, value.rrn)
  }
}
