/*
 * Describes one GraphQL mutation that asks the server to apply a DeviceDownloadAction to a device
 * for a given rrn and get back a Boolean. The three constructor values are written out by the
 * variables adapter. The document text carries the operation, and the response adapter turns the
 * returned JSON into Data. rootField describes the same selected shape to Apollo through the
 * generated selections.
 */
package de.elletec.plus.functionality.shared.devicerestriction.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeviceDownloadAction
import de.elletec.plus.functionality.shared.devicerestriction.graphql.api.schema.adapter.DownloadDeviceRestrictionMutation_ResponseAdapter
import de.elletec.plus.functionality.shared.devicerestriction.graphql.api.schema.adapter.DownloadDeviceRestrictionMutation_VariablesAdapter
import de.elletec.plus.functionality.shared.devicerestriction.graphql.api.schema.selections.DownloadDeviceRestrictionMutationSelections

data class DownloadDeviceRestrictionMutation(
    val deviceId: String,
    val action: DeviceDownloadAction,
    val rrn: String
) : Mutation<DownloadDeviceRestrictionMutation.Data> {
    /**
     * obj() wraps the Data adapter so the surrounding JSON object braces are read and written
     * there, not inside the adapter itself.
     */
    override fun adapter(): Adapter<Data> = DownloadDeviceRestrictionMutation_ResponseAdapter.Data.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The variable names written by this adapter have to match $deviceId, $action and $rrn in
        // the document below, or the server cannot bind them.
        DownloadDeviceRestrictionMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    /**
     * The GraphQL document
     */
    override fun document(): String = Companion.document()

    override fun rootField(): CompiledField {
        // The root field is named "data" and typed as the schema's Mutation type, with
        // downloadSelections under it.
        return CompiledField.Builder(
        name = "data",
        type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Mutation.type
        )
        .selections(DownloadDeviceRestrictionMutationSelections.downloadSelections)
        .build()
    }

    /**
     * The persisted query id
     */
    override fun id(): String = "4d568822a4bde371b96df637cc616afce0115877913bf607c81338c6a7b00cca"

    /**
     * The operation name
     */
    override fun name(): String = "DownloadDeviceRestriction"

    /**
     * The Boolean is non-null, so a response without deviceDownload fails in the response adapter
     * instead of producing Data.
     */
    data class Data(
        val deviceDownload: Boolean
    ) : Mutation.Data

    companion object {
        /**
         * ${'$'} yields a literal dollar sign. rrn is declared as $rrn of type ID! and passed as
         * the id argument, so rrn "R1" reaches the server as deviceDownload(…, id: "R1").
         */
        fun document(): String = "mutation DownloadDeviceRestriction(${'$'}deviceId: String!, ${'$'}action: DeviceDownloadAction!, ${'$'}rrn: ID!) { deviceDownload(action: ${'$'}action, deviceId: ${'$'}deviceId, id: ${'$'}rrn) }"
    }
}
