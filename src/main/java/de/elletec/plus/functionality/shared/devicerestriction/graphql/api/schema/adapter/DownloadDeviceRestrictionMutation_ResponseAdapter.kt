/*
 * Converts the mutation's JSON reply to DownloadDeviceRestrictionMutation.Data and back. fromJson
 * scans field names for the single known name and reads its Boolean. toJson writes that one field.
 */
package de.elletec.plus.functionality.shared.devicerestriction.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import de.elletec.plus.functionality.shared.devicerestriction.graphql.api.schema.DownloadDeviceRestrictionMutation

object DownloadDeviceRestrictionMutation_ResponseAdapter {
    object Data : Adapter<DownloadDeviceRestrictionMutation.Data> {
        private val responseNames: List<String> = listOf(
            "deviceDownload"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DownloadDeviceRestrictionMutation.Data {
            var deviceDownload: Boolean? = null
            // The loop reads fields until selectName returns anything other than 0. Then break
            // leaves the while, not just the when.
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> deviceDownload = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return DownloadDeviceRestrictionMutation.Data(
                deviceDownload = deviceDownload!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DownloadDeviceRestrictionMutation.Data) {
            // Only the name and value are written here. The enclosing object braces come from the
            // obj() wrapper used by the operation.
            writer.name("deviceDownload")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.deviceDownload)
        }
    }
}
