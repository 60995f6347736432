/*
 * Apollo operation that sends the AddMusicFavorite mutation for one id with an optional origin and
 * reads back musicAddFavorite as a Boolean. The variables adapter writes id and origin, the
 * response adapter fills Data, and document() returns the companion's query text, which can also
 * be read without an instance.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter.AddMusicFavoriteMutation_ResponseAdapter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter.AddMusicFavoriteMutation_VariablesAdapter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.selections.AddMusicFavoriteMutationSelections

/**
 * origin is an Apollo Optional, so a caller can leave the variable absent, which is not the same
 * as sending null; the star projection accepts any wrapped type.
 */
data class AddMusicFavoriteMutation(val id: String, val origin: Optional<*>) : Mutation<AddMusicFavoriteMutation.Data> {

    override fun adapter(): Adapter<Data> = AddMusicFavoriteMutation_ResponseAdapter.Data.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        AddMusicFavoriteMutation_VariablesAdapter.serialize(writer, customScalarAdapters, this)
    }

    override fun document(): String = Companion.document()

    override fun rootField(): CompiledField
        = CompiledField.Builder("data", de.elletec.plus.functionality.shared.core.graphql.schema.type.Mutation.type)
            .selections(AddMusicFavoriteMutationSelections.selections).build()

    override fun id(): String = "6dd8ccd40bde3bd18754403d7b3a325e6e563eb22218ada543f145707591df96"

    override fun name(): String = "AddMusicFavorite"

    /**
     * Equality and hash cover only musicAddFavorite.
     */
    data class Data(val musicAddFavorite: Boolean) : Mutation.Data{
        override fun toString(): String = "Data(musicAddFavorite=$musicAddFavorite)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (musicAddFavorite != other.musicAddFavorite) return false

            return true
        }

        override fun hashCode(): Int {
            var result = musicAddFavorite.hashCode()
            return result
        }
    }

    companion object {
        /**
         * origin has no ! in the document, so it may be omitted or null, while id is required.
         */
        fun document(): String =
            "mutation AddMusicFavorite(\$id: ID!, \$origin: MusicFavoritOrigin) { musicAddFavorite(id: \$id, origin: \$origin) }"
    }
}
