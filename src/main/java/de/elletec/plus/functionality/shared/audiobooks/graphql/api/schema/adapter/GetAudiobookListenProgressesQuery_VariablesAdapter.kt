/*
 * Writes the ids variable of the listen-progresses query as a JSON array of strings that may
 * contain nulls; reading is rejected.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetAudiobookListenProgressesQuery

public object GetAudiobookListenProgressesQuery_VariablesAdapter : Adapter<GetAudiobookListenProgressesQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAudiobookListenProgressesQuery {
        // Input-only variables cannot be parsed from a response, so this always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAudiobookListenProgressesQuery) {
        writer.name("ids")
        // list() writes the array and NullableStringAdapter writes each element, so ids ["a",
        // null] becomes ["a",null] and an empty list becomes []; the name matches
        // CompiledVariable("ids").
        NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.ids)
    }
}
