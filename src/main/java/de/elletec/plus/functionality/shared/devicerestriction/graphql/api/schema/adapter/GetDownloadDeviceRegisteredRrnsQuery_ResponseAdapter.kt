/*
 * Converts the query's JSON reply to GetDownloadDeviceRegisteredRrnsQuery.Data and back. fromJson
 * looks for the deviceDownloads field and reads it as a list of strings. toJson writes the same
 * field from a Data value.
 */
package de.elletec.plus.functionality.shared.devicerestriction.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

import de.elletec.plus.functionality.shared.devicerestriction.graphql.api.schema.GetDownloadDeviceRegisteredRrnsQuery

object GetDownloadDeviceRegisteredRrnsQuery_ResponseAdapter {
    object Data : Adapter<GetDownloadDeviceRegisteredRrnsQuery.Data> {
        private val responseNames: List<String> = listOf(
            "deviceDownloads"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDownloadDeviceRegisteredRrnsQuery.Data {
            var deviceDownloads: List<String>? = null
            // Each pass asks selectName for the next matching field. Any result other than 0 ends
            // the loop through break.
            while (true) {
                when (reader.selectName(responseNames)) {
                    // list() turns the string adapter into one for a JSON array, so ["a","b"]
                    // becomes listOf("a","b") and [] becomes an empty list.
                    0 -> deviceDownloads = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetDownloadDeviceRegisteredRrnsQuery.Data(
                deviceDownloads = deviceDownloads!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDownloadDeviceRegisteredRrnsQuery.Data) {
            // The list adapter writes the array brackets around each string. The outer object
            // braces are supplied by the caller's obj() wrapper.
            writer.name("deviceDownloads")
            StringAdapter.list().toJson(writer, customScalarAdapters, value.deviceDownloads)
        }
    }
}
