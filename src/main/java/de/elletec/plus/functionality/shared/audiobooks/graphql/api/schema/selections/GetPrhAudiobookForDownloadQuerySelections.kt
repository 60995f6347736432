/*
 * Describes the field tree of the query that fetches one PrhAudiobook together with the fields
 * used for download. Its content matches GetPrhAudiobookQuerySelections except that a third
 * fragment, DownloadPrhAudiobookFragmentSelections, is merged in. The root field in query binds
 * its id argument to the audiobookId variable and sends a fixed platform value.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.selections.BasePrhAudiobookFragmentSelections
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.selections.DownloadPrhAudiobookFragmentSelections
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.selections.PlaybackPrhAudiobookFragmentSelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PrhAudiobook

object GetPrhAudiobookForDownloadQuerySelections {
    /**
     * All three fragments share the PrhAudiobook type condition, so a returned PrhAudiobook
     * matches each of them. The runtime then reads the combined base, playback and download
     * fields, and removing a fragment here removes its fields from what is read.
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
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "PrhAudiobook",
            possibleTypes = listOf("PrhAudiobook")
        ).selections(
            selections = DownloadPrhAudiobookFragmentSelections.selections
        ).build()
    )

    /**
     * The argument name and the variable name differ: the schema argument id is filled from the
     * operation variable audiobookId. platform is the literal "android" and not a variable. The
     * root field is nullable, so the query may return no audiobook.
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
