/*
 * Writes the variables of GetRelatedArtistsQuery into the JSON object sent with the request. It
 * only writes: reading variables back throws IllegalStateException.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetRelatedArtistsQuery

object GetRelatedArtistsQuery_VariablesAdapter: Adapter<GetRelatedArtistsQuery> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRelatedArtistsQuery) {
        // id and batchSize are not Optional, so both keys are written every time.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("batchSize")
        IntAdapter.toJson(writer, customScalarAdapters, value.batchSize)

        // cursor is written only when it is Optional.Present. An absent cursor leaves the key out,
        // while a present null writes an explicit null. For example, id "x", batchSize 20 and an
        // absent cursor give only the id and batchSize keys.
        if (value.cursor is Optional.Present) {
            writer.name("cursor")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cursor)
        }

    }
}
