/*
 * Describes, as Apollo compiled selections, the fields that the audiobook discover feed query asks
 * for. __root holds one field, audiobooksFeed, whose children come from feedSelections.
 * feedSelections nests highlightsSelections and contentSelections, and contentSelections nests
 * teaserListSelections and pageInfoSelections. Each level is a private list that only the level
 * above it uses, and only __root is public. Object properties initialize from top to bottom, so
 * each list must stay declared after every list of this object that it reads.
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
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PageInfo
import de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.selections.highlightBannerV2Selections

object GetAudiobooksDiscoverFeedQuerySelections {
    /**
     * A highlight carries a non-null id and a non-null list of non-null teasers, and each teaser
     * is read with audiobookTeaserSelections.
     */
    private val highlightsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "teaser", type = audiobookTeaserType.notNull().list().notNull())
            .selections(audiobookTeaserSelections).build(),
    )

    /**
     * Every entry selects __typename, and only the fragment whose typeCondition matches that name
     * applies, so an unlisted type yields nothing beyond __typename. Editorial lists select layout
     * next to id, title and teaser. Reco lists skip layout and alias teaser as recoTeasers, so
     * their teasers arrive under the key recoTeasers. Continue lists take
     * continueTeaserListSelections. HighlightBannerV2 entries select __typename again and nest a
     * second HighlightBannerV2 fragment that carries highlightBannerV2Selections.selections.
     */
    private val teaserListSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            typeCondition = "EditorialAudiobooksTeaserList",
            possibleTypes = listOf("EditorialAudiobooksTeaserList"),
        ).selections(
            listOf(
                CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
                CompiledField.Builder(name = "layout", type = GraphQLString.type.notNull()).build(),
                CompiledField.Builder(name = "title", type = GraphQLString.type.notNull()).build(),
                CompiledField.Builder(name = "teaser", type = audiobookTeaserType.notNull().list().notNull())
                    .selections(audiobookTeaserSelections).build(),
            ),
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "RecoAudiobooksTeaserList",
            possibleTypes = listOf("RecoAudiobooksTeaserList"),
        ).selections(
            listOf(
                CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
                CompiledField.Builder(name = "title", type = GraphQLString.type.notNull()).build(),
                CompiledField.Builder(name = "teaser", type = audiobookTeaserType.notNull().list().notNull())
                    .alias("recoTeasers").selections(audiobookTeaserSelections).build(),
            ),
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ContinueAudiobooksTeaserList",
            possibleTypes = listOf("ContinueAudiobooksTeaserList"),
        ).selections(continueTeaserListSelections).build(),
        CompiledFragment.Builder(typeCondition = "HighlightBannerV2", possibleTypes = listOf("HighlightBannerV2")).selections(
            listOf(
                CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
                CompiledFragment.Builder(typeCondition = "HighlightBannerV2", possibleTypes = listOf("HighlightBannerV2"))
                    .selections(highlightBannerV2Selections.selections).build(),
            ),
        ).build(),
    )

    /**
     * Both paging fields are declared non-null, an Int count and a Boolean flag.
     */
    private val pageInfoSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "totalCount", type = GraphQLInt.type.notNull()).build(),
        CompiledField.Builder(name = "hasNextPage", type = GraphQLBoolean.type.notNull()).build(),
    )

    /**
     * teaserLists is a non-null list whose elements are declared nullable, unlike the teaser lists
     * inside it; pageInfo is non-null.
     */
    private val contentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "teaserLists", type = audiobooksTeaserListType.list().notNull())
            .selections(teaserListSelections).build(),
        CompiledField.Builder(name = "pageInfo", type = PageInfo.type.notNull())
            .selections(pageInfoSelections).build(),
    )

    /**
     * highlights is nullable, and its type is built here as an ObjectType named
     * AudiobooksHighlights. content binds its offset and take arguments to operation variables of
     * the same names, so the query must declare both variables.
     */
    private val feedSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "highlights", type = ObjectType.Builder("AudiobooksHighlights").build())
            .selections(highlightsSelections).build(),
        CompiledField.Builder(name = "content", type = audiobooksFeedContentType.notNull())
            .arguments(
                listOf(
                    CompiledArgument.Builder(name = "offset", value = CompiledVariable("offset")).build(),
                    CompiledArgument.Builder(name = "take", value = CompiledVariable("take")).build(),
                ),
            ).selections(contentSelections).build(),
    )

    /**
     * Root selection list of the query; audiobooksFeed itself is declared non-null.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "audiobooksFeed", type = audiobooksFeedType.notNull())
            .selections(feedSelections).build(),
    )
}
