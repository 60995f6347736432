/*
 * Writes the one required variable of GetDownloadDeviceRegisteredRrnsQuery, deviceId, as a string
 * key inside a variables object that the caller has already begun and closes afterwards.
 */
package de.elletec.plus.functionality.shared.devicerestriction.graphql.api.schema.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import de.elletec.plus.functionality.shared.devicerestriction.graphql.api.schema.GetDownloadDeviceRegisteredRrnsQuery

object GetDownloadDeviceRegisteredRrnsQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDownloadDeviceRegisteredRrnsQuery) {
    writer.name("deviceId")
    StringAdapter.toJson(writer, customScalarAdapters, value.deviceId)
  }
}
