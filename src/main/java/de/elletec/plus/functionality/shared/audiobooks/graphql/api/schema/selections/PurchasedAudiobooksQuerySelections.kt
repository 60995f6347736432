/*
 * Describes the field tree of the query that lists purchased audiobooks as PrhAudiobook entries
 * with base, playback and download fields. The root field takes no arguments, so the query needs
 * no variables.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.selections.BasePrhAudiobookFragmentSelections
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.selections.DownloadPrhAudiobookFragmentSelections
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.selections.PlaybackPrhAudiobookFragmentSelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PrhAudiobook

object PurchasedAudiobooksQuerySelections {
    /**
     * The three fragments share the PrhAudiobook type condition, so all of them apply to every
     * entry of that type. __typename lets the runtime check each entry's type against them.
     */
    private val audiobookSelections = listOf(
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
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "PrhAudiobook",
            possibleTypes = listOf("PrhAudiobook")
        ).selections(
            selections = DownloadPrhAudiobookFragmentSelections.selections
        ).build()
    )

    /**
     * The list is required, but its items have no notNull wrapper, so code using the result must
     * allow null entries. An empty list is still a valid non-null result.
     */
    val query = listOf(
        CompiledField.Builder(
            name = "purchasedAudiobooks",
            type = PrhAudiobook.type.list().notNull()
        ).selections(
            selections = audiobookSelections
        ).build()
    )
}
