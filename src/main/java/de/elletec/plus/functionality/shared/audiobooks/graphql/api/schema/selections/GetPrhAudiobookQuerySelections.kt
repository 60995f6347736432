/*
 * Describes the field tree of the query that fetches one PrhAudiobook with its base and playback
 * fields. The single root field in query carries the arguments and embeds prhAudiobookSelections,
 * which merges two fragments on the same type.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.selections.BasePrhAudiobookFragmentSelections
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.selections.PlaybackPrhAudiobookFragmentSelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PrhAudiobook

object GetPrhAudiobookQuerySelections {
    /**
     * Both fragments use PrhAudiobook as their type condition, so both apply to a returned
     * PrhAudiobook and their fields combine. Unlike the download query, this list has no download
     * fragment.
     */
    private val prhAudiobookSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "PrhAudiobook",
            possibleTypes = listOf("PrhAudiobook")
        ).selections(
            selections = BasePrhAudiobookFragmentSelections.selections
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "PrhAudiobook",
            possibleTypes = listOf("PrhAudiobook")
        ).selections(
            selections = PlaybackPrhAudiobookFragmentSelections.selections
        ).build()
    )

    /**
     * The id argument is read from the audiobookId variable at run time, while platform is fixed
     * to "android". The nullable root type allows for a missing audiobook.
     */
    val query = listOf(
        CompiledField.Builder(
            name = "prhAudiobook",
            type = PrhAudiobook.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "id",
                    value = CompiledVariable("audiobookId")
                ).build(),
                CompiledArgument.Builder(
                    name = "platform",
                    value = "android"
                ).build()
            )
        ).selections(
            selections = prhAudiobookSelections
        ).build()
    )
}
