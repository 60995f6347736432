/*
 * Describes one GraphQL query that fetches, for a single device id, the list of strings the server
 * returns under deviceDownloads. The deviceId is written as the only variable by the variables
 * adapter. The response adapter builds Data from the reply, and rootField gives Apollo the
 * matching selection shape.
 */
package de.elletec.plus.functionality.shared.devicerestriction.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.devicerestriction.graphql.api.schema.adapter.GetDownloadDeviceRegisteredRrnsQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.devicerestriction.graphql.api.schema.adapter.GetDownloadDeviceRegisteredRrnsQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.devicerestriction.graphql.api.schema.selections.GetDownloadDeviceRegisteredRrnsQuerySelections

data class GetDownloadDeviceRegisteredRrnsQuery(
    val deviceId: String
) : Query<GetDownloadDeviceRegisteredRrnsQuery.Data> {
    /**
     * obj() adds the JSON object braces around what the generated Data adapter reads and writes.
     */
    override fun adapter(): Adapter<Data> = GetDownloadDeviceRegisteredRrnsQuery_ResponseAdapter.Data.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetDownloadDeviceRegisteredRrnsQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    /**
     * The GraphQL document
     */
    override fun document(): String = Companion.document()

    override fun rootField(): CompiledField {
        // The root field "data" is typed as the schema's Query type, and deviceDownloadsSelections
        // is attached beneath it.
        return CompiledField.Builder(
        name = "data",
        type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
        )
        .selections(GetDownloadDeviceRegisteredRrnsQuerySelections.deviceDownloadsSelections)
        .build()
    }

    /**
     * The persisted query id
     */
    override fun id(): String = "bd4f14ecb96ef8b13bd7569fd6e2327e047cb475ed603fd25fafa485693eaf1d"

    /**
     * The operation name
     */
    override fun name(): String = "GetDownloadDeviceRegisteredRrns"

    /**
     * The list is non-null, so an empty reply arrives as an empty list, while a missing field
     * makes parsing fail.
     */
    data class Data(
        val deviceDownloads: List<String>
    ) : Query.Data

    companion object {
        /**
         * The only variable is $deviceId of type String!, passed under the same argument name, so
         * deviceId "D7" becomes deviceDownloads(deviceId: "D7").
         */
        fun document(): String = "query GetDownloadDeviceRegisteredRrns(${'$'}deviceId: String!) { deviceDownloads(deviceId: ${'$'}deviceId) }"
    }
}
