/*
 * Writes the variables of the videos widget query as a JSON object and supports only that
 * direction. offset and take are Optional values: each is written only when present, and a present
 * null is written as null. skipWatchFavoritesAndContinuations and filter are always written, and
 * the filter goes through its own input adapter.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.TeaserListFilter_InputAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetWidgetsForVideosQuery

object GetWidgetsForVideosQuery_VariablesAdapter :
    Adapter<GetWidgetsForVideosQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetWidgetsForVideosQuery {
        // Variables are only ever sent, never parsed, so reading them fails at once with this
        // exception.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetWidgetsForVideosQuery
    ) {
        // An absent offset leaves the field out entirely, while Optional.Present(null) writes
        // "offset": null, so the server can tell the two apart.
        if(value.offset is Optional.Present) {
            writer.name("offset")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters,
                    value.offset)
        }

        if(value.take is Optional.Present) {
            writer.name("take")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters,
                    value.take)
        }


        // This flag is a plain Boolean with no Optional wrapper, so it is written on every call.
        writer.name("skipWatchFavoritesAndContinuations")
        BooleanAdapter.toJson(writer, customScalarAdapters,
                value.skipWatchFavoritesAndContinuations)

        writer.name("filter")
        // The filter object is written through its input adapter as a nested JSON object under
        // this name.
        TeaserListFilter_InputAdapter.obj().toJson(writer, customScalarAdapters,
                value.filter)
    }
}
