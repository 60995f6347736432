/*
 * Writes the rrn variable of the remove-favourite mutation as a single string; this adapter cannot
 * read it back.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.RemoveAudiobookFavoriteMutation

public object RemoveAudiobookFavoriteMutation_VariablesAdapter : Adapter<RemoveAudiobookFavoriteMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveAudiobookFavoriteMutation {
        // Reading is never valid for request variables, so any call throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveAudiobookFavoriteMutation) {
        // rrn is written as a bare pair, so the caller must already have opened the variables
        // object.
        writer.name("rrn")
        StringAdapter.toJson(writer, customScalarAdapters, value.rrn)
    }
}
