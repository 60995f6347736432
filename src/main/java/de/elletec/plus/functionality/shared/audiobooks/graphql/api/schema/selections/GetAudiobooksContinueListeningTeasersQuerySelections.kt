/*
 * Builds the selection tree for the continue-listening query: audiobooksFeed, then content, then
 * teaserLists, where only lists of type ContinueAudiobooksTeaserList get their id, title and
 * teasers. The shared teaser selections read __typename and then either the PRH or the Deezer
 * teaser fragment, each nested inside a second condition on the same type. Shared pieces are
 * file-level internal values that the feed query can reuse. Each list is declared before the list
 * that nests it, so initialization follows textual order.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.selections.deezerAudiobookTeaserSelections
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.selections.prhAudiobookTeaserSelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

/**
 * One audiobook teaser: __typename plus the PRH or Deezer teaser fragment (shared with the discover feed).
 */
internal val audiobookTeaserSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "PrhAudiobook", possibleTypes = listOf("PrhAudiobook")).selections(
        listOf(
            CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder(typeCondition = "PrhAudiobook", possibleTypes = listOf("PrhAudiobook"))
                .selections(prhAudiobookTeaserSelections.selections).build(),
        ),
    ).build(),
    CompiledFragment.Builder(typeCondition = "DeezerAudiobook", possibleTypes = listOf("DeezerAudiobook")).selections(
        listOf(
            CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder(typeCondition = "DeezerAudiobook", possibleTypes = listOf("DeezerAudiobook"))
                .selections(deezerAudiobookTeaserSelections.selections).build(),
        ),
    ).build(),
)

/**
 * These object types are built from their names alone, with no fields or interfaces, and serve
 * only as the types of the fields below.
 */
internal val audiobookTeaserType = ObjectType.Builder("Audiobook").build()
internal val audiobooksTeaserListType = ObjectType.Builder("AudiobooksTeaserList").build()
internal val audiobooksFeedType = ObjectType.Builder("AudiobooksFeed").build()
internal val audiobooksFeedContentType = ObjectType.Builder("AudiobooksFeedContent").build()

/**
 * A ContinueAudiobooksTeaserList branch: id, title and its teasers under the alias continueTeasers.
 */
internal val continueTeaserListSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
    CompiledField.Builder(name = "title", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "teaser", type = audiobookTeaserType.notNull().list())
        .alias("continueTeasers").selections(audiobookTeaserSelections).build(),
)

object GetAudiobooksContinueListeningTeasersQuerySelections {
    // Each teaser list always reports __typename, but only ContinueAudiobooksTeaserList matches
    // the fragment, so any other list type arrives with just its typename. Within a match, the
    // teaser field appears under the alias continueTeasers as a nullable list of non-null teasers.
    private val teaserListSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            typeCondition = "ContinueAudiobooksTeaserList",
            possibleTypes = listOf("ContinueAudiobooksTeaserList"),
        ).selections(continueTeaserListSelections).build(),
    )

    // teaserLists is a required list of required entries, so an empty feed must send [] rather
    // than null.
    private val contentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "teaserLists", type = audiobooksTeaserListType.notNull().list().notNull())
            .selections(teaserListSelections).build(),
    )

    private val feedSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "content", type = audiobooksFeedContentType.notNull())
            .selections(contentSelections).build(),
    )

    // audiobooksFeed takes no arguments and is required, so this query sends no variables.
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "audiobooksFeed", type = audiobooksFeedType.notNull())
            .selections(feedSelections).build(),
    )
}
