/*
 * Describes the field tree of the mutation that removes an audiobook favorite and reads back only
 * whether the entry was deleted.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.RemoveAudiobookFavoritePayload

object RemoveAudiobookFavoriteMutationSelections {
    private val payloadSelections = listOf(
        CompiledField.Builder(
            name = "deleted",
            type = GraphQLBoolean.type.notNull()
        ).build()
    )

    /**
     * The id argument takes its value from the rrn variable. Both the payload and its deleted flag
     * are declared non-null, so neither is expected to be null in a reply.
     */
    val mutation = listOf(
        CompiledField.Builder(
            name = "removeAudiobookFavorite",
            type = RemoveAudiobookFavoritePayload.type.notNull()
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "id",
                    value = CompiledVariable("rrn")
                ).build()
            )
        ).selections(
            selections = payloadSelections
        ).build()
    )
}
