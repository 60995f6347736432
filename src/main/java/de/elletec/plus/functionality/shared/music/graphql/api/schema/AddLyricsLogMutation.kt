/*
 * Apollo operation that sends the AddLyricsLog mutation for one id and reads back the single
 * Boolean field musicAddLyricsLog. The generated variables adapter writes the variables, the
 * response adapter parses the reply into Data, and rootField describes the selected fields under
 * the Mutation type.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter.AddLyricsLogMutation_ResponseAdapter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter.AddLyricsLogMutation_VariablesAdapter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.selections.AddLyricsLogMutationSelections

data class AddLyricsLogMutation(val id: String) : Mutation<AddLyricsLogMutation.Data> {

    override fun adapter(): Adapter<Data> = AddLyricsLogMutation_ResponseAdapter.Data.obj()

    /**
     * Writes the id variable, which must be present because the document declares it as ID!.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        AddLyricsLogMutation_VariablesAdapter.serialize(writer, customScalarAdapters, this)
    }

    override fun document(): String = Companion.document()

    override fun rootField(): CompiledField
        = CompiledField.Builder("data", de.elletec.plus.functionality.shared.core.graphql.schema.type.Mutation.type)
            .selections(AddLyricsLogMutationSelections.selections).build()

    override fun id(): String = "00e206a20a41df7566bc005312a2d9e767af27f6eefe4caa6b1f9831307265ff"

    override fun name(): String = "AddLyricsLog"

    /**
     * Equality and hashing depend only on musicAddLyricsLog, matching what the data class would
     * generate.
     */
    data class Data(val musicAddLyricsLog: Boolean) : Mutation.Data{
        override fun toString(): String = "Data(musicAddLyricsLog=$musicAddLyricsLog)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (musicAddLyricsLog != other.musicAddLyricsLog) return false

            return true
        }

        override fun hashCode(): Int {
            var result = musicAddLyricsLog.hashCode()
            return result
        }
    }

    companion object {
        /**
         * The dollar signs are escaped so Kotlin keeps $id as a GraphQL variable instead of
         * interpolating it.
         */
        fun document(): String = "mutation AddLyricsLog(\$id: ID!) { musicAddLyricsLog(id: \$id) }"
    }
}
