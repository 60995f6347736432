/*
 * Writes a LiveTvStationFilterInput as JSON fields and refuses to read one back. toJson emits
 * name/value pairs without opening or closing an object, so the caller must already have begun the
 * JSON object.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveTvStationFilterInput
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object LiveTvStationFilterInput_InputAdapter : Adapter<LiveTvStationFilterInput> {

    /**
     * Parsing is not supported, and any call throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        throw IllegalStateException(
            "Input type used in output position",
        )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LiveTvStationFilterInput,
    ) {
        // Only fields that were explicitly set are written
        if (value.channelTypes is Optional.Present) {
            writer.name(
                "channelTypes",
            )
            // present() unwraps the Optional, nullable() writes Present(null) as JSON null, and
            // list() writes the values as an array; for example, channelTypes Present(null) with
            // ids Absent yields only "channelTypes": null.
            ChannelType_ResponseAdapter.list().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.channelTypes,
            )
        }
        if (value.ids is Optional.Present) {
            writer.name(
                "ids",
            )
            // The same chain applies to ids, and a present empty list still writes an empty array.
            StringAdapter.list().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.ids,
            )
        }
    }
}
