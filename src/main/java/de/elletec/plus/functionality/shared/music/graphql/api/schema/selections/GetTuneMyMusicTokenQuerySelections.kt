/*
 * Describes a variable-free query whose single root field returns a response object with a
 * nullable URL string and a non-null integer code.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TuneMyMusicResponse

/**
 * Compiled selections of the query on the `getTuneMyMusicToken` field
 */
object GetTuneMyMusicTokenQuerySelections {
    /**
     * tmmUrl is nullable while code is non-null, so callers must check the URL before using it
     * even when a code is present.
     */
    private val tokenResponseSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "tmmUrl",
                type = GraphQLString.type,
            ).build(),
            CompiledField.Builder(
                name = "code",
                type = GraphQLInt.type.notNull(),
            ).build(),
        )
    /**
     * The root field is nullable and takes no arguments, so the whole result may be null and the
     * query needs no variables.
     */
    private val rootSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "getTuneMyMusicToken",
                type = TuneMyMusicResponse.type,
            ).selections(tokenResponseSelections)
                .build(),
        )

    /**
     * Exposes the root list; the same instance is returned on each call.
     */
    val selections: List<CompiledSelection>
        get() = rootSelections
}
