/*
 * Serializes the variables of GetLiveTvStationsQuery into JSON for the request; the adapter is
 * write-only, and reading throws IllegalStateException.
 */
package de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.LiveTvStationFilterInput_InputAdapter
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.GetLiveTvStationsQuery

object GetLiveTvStationsQuery_VariablesAdapter : Adapter<GetLiveTvStationsQuery> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveTvStationsQuery {
        throw IllegalStateException("Input type used in output position")
    }

    @Suppress("NAME_SHADOWING")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLiveTvStationsQuery) {
        // filter is sent only when Optional.Present: Absent omits the key entirely, while
        // Present(null) writes "filter": null because present() unwraps the Optional and
        // nullable() accepts the null inside.
        if (value.filter is Optional.Present) {
            writer.name("filter")
            LiveTvStationFilterInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.filter)
        }
        // epgCount and includeVodMetadata are not Optional, so both are always written after the
        // optional filter.
        writer.name("epgCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.epgCount)

        writer.name("includeVodMetadata")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.includeVodMetadata)

    }
}
