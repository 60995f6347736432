/*
 * Writes the single rrn variable of the add-favourite mutation as a string; this adapter cannot
 * read variables back in.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.AddAudiobookFavoriteMutation

public object AddAudiobookFavoriteMutation_VariablesAdapter : Adapter<AddAudiobookFavoriteMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddAudiobookFavoriteMutation {
        // Variables only flow out into the request, so reading them always throws
        // IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddAudiobookFavoriteMutation) {
        // The name must be rrn, because AddAudiobookFavoriteMutationSelections binds the id
        // argument to the variable rrn.
        writer.name("rrn")
        StringAdapter.toJson(writer, customScalarAdapters, value.rrn)
    }
}
