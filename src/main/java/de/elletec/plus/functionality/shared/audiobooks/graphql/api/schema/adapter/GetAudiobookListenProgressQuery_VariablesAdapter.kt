/*
 * Serializes the single id variable of the listen-progress query as a string; deserialization is
 * rejected.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetAudiobookListenProgressQuery

public object GetAudiobookListenProgressQuery_VariablesAdapter : Adapter<GetAudiobookListenProgressQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAudiobookListenProgressQuery {
        // Reading variables back has no use here, so any call throws IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAudiobookListenProgressQuery) {
        // The key must stay id, because GetAudiobookListenProgressQuerySelections binds its id
        // argument to a variable of that name.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
