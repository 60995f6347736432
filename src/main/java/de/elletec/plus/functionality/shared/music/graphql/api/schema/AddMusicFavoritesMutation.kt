/*
 * Apollo operation for the batch AddMusicFavorites mutation: it sends a list of ids with an
 * optional origin and reads back musicAddFavorites as a list of Booleans. The generated variables
 * adapter serializes ids and origin, and the response adapter builds Data from the returned list.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter.AddMusicFavoritesMutation_ResponseAdapter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter.AddMusicFavoritesMutation_VariablesAdapter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.selections.AddMusicFavoritesMutationSelections

/**
 * The document declares ids as [ID!]!, so neither the list nor its entries may be null, while
 * origin is an Optional and may be left absent.
 */
data class AddMusicFavoritesMutation(val ids: List<String>, val origin: Optional<*>) : Mutation<AddMusicFavoritesMutation.Data> {

    override fun adapter(): Adapter<Data> = AddMusicFavoritesMutation_ResponseAdapter.Data.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        AddMusicFavoritesMutation_VariablesAdapter.serialize(writer, customScalarAdapters, this)
    }

    override fun document(): String = Companion.document()

    override fun rootField(): CompiledField
        = CompiledField.Builder("data", de.elletec.plus.functionality.shared.core.graphql.schema.type.Mutation.type)
            .selections(AddMusicFavoritesMutationSelections.selections).build()

    override fun id(): String = "2a7c37548f317d5a44f49317ec950954303613cf95d14321dd284bbcbc14f054"

    override fun name(): String = "AddMusicFavorites"

    /**
     * Data equality compares the lists element by element in order; for example, [true, false]
     * differs from [false, true].
     */
    data class Data(val musicAddFavorites: List<Boolean>) : Mutation.Data{
        override fun toString(): String = "Data(musicAddFavorites=$musicAddFavorites)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (musicAddFavorites != other.musicAddFavorites) return false

            return true
        }

        override fun hashCode(): Int {
            var result = musicAddFavorites.hashCode()
            return result
        }
    }

    companion object {
        /**
         * Each variable is escaped with a backslash so the string keeps literal $ids and $origin.
         */
        fun document(): String =
            "mutation AddMusicFavorites(\$ids: [ID!]!, \$origin: MusicFavoritOrigin) { musicAddFavorites(ids: \$ids, origin: \$origin) }"
    }
}
