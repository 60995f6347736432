/*
 * Describes the field tree of the query that lists the latest favorited audiobooks, whose entries
 * can be PrhAudiobook or DeezerAudiobook. The root field in query embeds fragmentSelections, which
 * picks a branch for each entry by its __typename; each branch then reaches a shared teaser
 * fragment. The limit variable is passed straight through to the root field.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.selections.deezerAudiobookTeaserSelections
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.selections.prhAudiobookTeaserSelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FavoriteAudiobook
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

object GetLatestFavoritedAudiobooksQuerySelections {
    /**
     * Each branch list repeats __typename and wraps the teaser fragment in a second condition on
     * the same type. The teaser fields therefore apply only to an entry that has already matched
     * that type.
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
            selections = prhAudiobookTeaserSelections.selections
        ).build()
    )
    private val deezerAudiobookSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "DeezerAudiobook",
            possibleTypes = listOf("DeezerAudiobook")
        ).selections(
            selections = deezerAudiobookTeaserSelections.selections
        ).build()
    )
    /**
     * This is where entries are sorted by type. An entry whose __typename is DeezerAudiobook
     * matches only the second fragment and gets deezerAudiobookSelections, and a PrhAudiobook
     * entry matches only the first. An entry of any other type gets just __typename.
     */
    private val fragmentSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "PrhAudiobook",
            possibleTypes = listOf("PrhAudiobook")
        ).selections(
            selections = prhAudiobookSelections
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "DeezerAudiobook",
            possibleTypes = listOf("DeezerAudiobook")
        ).selections(
            selections = deezerAudiobookSelections
        ).build()
    )

    /**
     * FavoriteAudiobook.type.list().notNull() makes the list itself required, but its items have
     * no notNull, so single entries may be null. limit is read from the operation variable of the
     * same name.
     */
    val query = listOf(
        CompiledField.Builder(
            name = "latestFavoritedAudiobooksV2",
            type = FavoriteAudiobook.type.list().notNull()
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "limit",
                    value = CompiledVariable("limit")
                ).build()
            )
        ).selections(
            selections = fragmentSelections
        ).build()
    )
}
