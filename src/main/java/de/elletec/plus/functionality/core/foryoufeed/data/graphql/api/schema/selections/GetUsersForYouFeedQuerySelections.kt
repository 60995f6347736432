/*
 * Builds the Apollo compiled selection tree for the query that loads one page of the user's For
 * You feed. The root field forYouView takes offset and take from the operation's variables and
 * returns teasers plus page info. Each teaser holds a title and an element, and the element's
 * concrete type decides which content fragment applies. Each fragment's fields come from the
 * selections of a fragment object, so editing a fragment object changes what this query requests.
 * The private lists are declared innermost first because object properties initialize in order,
 * and a list declared later would still be null when captured.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.selections.ForYouDeezerAudioBookFieldsSelections
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.selections.ForYouMagazineArticleFieldsSelections
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.selections.ForYouMagazineIssueFieldsSelections
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.selections.ForYouMovieFieldsSelections
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.selections.ForYouMusicAlbumFieldsSelections
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.selections.ForYouMusicArtistFieldsSelections
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.selections.ForYouMusicPlaylistFieldsSelections
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.selections.ForYouPodcastEpisodeFieldsSelections
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.selections.ForYouPodcastFieldsSelections
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.selections.ForYouPrhAudiobookFieldsSelections
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.selections.ForYouSeriesEpisodeFieldsSelections
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.selections.ForYouSeriesFieldsSelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ForYouElement
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ForYouTeaser
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ForYouView
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PageInfo

object GetUsersForYouFeedQuerySelections {

    /**
     * A single string type is used by both __typename and elementTitle, and it is wrapped as
     * non-null in both places.
     */
    private val stringType = GraphQLString.type

    /**
     * The __typename field is always requested so the runtime can tell which inline fragment
     * matches the element. Each fragment lists exactly one possible type, equal to its type
     * condition, so a fragment applies only when __typename is exactly that name. For example, for
     * __typename "Format" only the series fields are read, and for "Episode" only the series
     * episode fields. An element whose type is not one of the twelve listed yields just
     * __typename.
     */
    private val element: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    name = "__typename",
                    type = stringType.notNull()
                ).build(),
            CompiledFragment
                .Builder(
                    typeCondition = "Movie",
                    possibleTypes = listOf("Movie")
                )
                .selections(ForYouMovieFieldsSelections.selections)
                .build(),
            CompiledFragment
                .Builder(
                    typeCondition = "Podcast",
                    possibleTypes = listOf("Podcast")
                )
                .selections(ForYouPodcastFieldsSelections.selections)
                .build(),
            CompiledFragment
                .Builder(
                    typeCondition = "PodcastEpisode",
                    possibleTypes = listOf("PodcastEpisode")
                )
                .selections(ForYouPodcastEpisodeFieldsSelections.selections)
                .build(),
            CompiledFragment
                .Builder(
                    typeCondition = "Format",
                    possibleTypes = listOf("Format")
                )
                .selections(ForYouSeriesFieldsSelections.selections)
                .build(),
            CompiledFragment
                .Builder(
                    typeCondition = "Episode",
                    possibleTypes = listOf("Episode")
                )
                .selections(ForYouSeriesEpisodeFieldsSelections.selections)
                .build(),
            CompiledFragment
                .Builder(
                    typeCondition = "DeezerAudiobook",
                    possibleTypes = listOf("DeezerAudiobook")
                )
                .selections(ForYouDeezerAudioBookFieldsSelections.selections)
                .build(),
            CompiledFragment
                .Builder(
                    typeCondition = "PrhAudiobook",
                    possibleTypes = listOf("PrhAudiobook")
                )
                .selections(ForYouPrhAudiobookFieldsSelections.selections)
                .build(),
            CompiledFragment
                .Builder(
                    typeCondition = "MusicAlbum",
                    possibleTypes = listOf("MusicAlbum")
                )
                .selections(ForYouMusicAlbumFieldsSelections.selections)
                .build(),
            CompiledFragment
                .Builder(
                    typeCondition = "MusicPlaylist",
                    possibleTypes = listOf("MusicPlaylist")
                )
                .selections(ForYouMusicPlaylistFieldsSelections.selections)
                .build(),
            CompiledFragment
                .Builder(
                    typeCondition = "MusicArtist",
                    possibleTypes = listOf("MusicArtist")
                )
                .selections(ForYouMusicArtistFieldsSelections.selections)
                .build(),
            CompiledFragment
                .Builder(
                    typeCondition = "MagazineIssue",
                    possibleTypes = listOf("MagazineIssue")
                )
                .selections(ForYouMagazineIssueFieldsSelections.selections)
                .build(),
            CompiledFragment
                .Builder(
                    typeCondition = "MagazineArticle",
                    possibleTypes = listOf("MagazineArticle")
                )
                .selections(ForYouMagazineArticleFieldsSelections.selections)
                .build()
        )

    /**
     * Both fields are non-null, so every teaser that is present has a title and an element. The
     * element's content varies by its type, as the element list above sets out.
     */
    private val teasers: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    name = "elementTitle",
                    type = stringType.notNull()
                ).build(),
            CompiledField
                .Builder(
                    name = "element",
                    type = ForYouElement.type.notNull()
                )
                .selections(element)
                .build()
        )

    /**
     * The hasNextPage field is the only paging signal selected. No cursor or total count is
     * requested, so paging rests on the offset and take variables alone.
     */
    private val pageInfo: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    name = "hasNextPage",
                    type = GraphQLBoolean.type.notNull()
                ).build()
        )

    /**
     * The teasers type is [ForYouTeaser]!, so the list is always present but any entry in it may
     * be null. Readers must skip or otherwise handle null teasers. The pageInfo field is required
     * alongside it.
     */
    private val forYouView: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    name = "teasers",
                    type = ForYouTeaser.type.list().notNull()
                )
                .selections(teasers)
                .build(),
            CompiledField
                .Builder(
                    name = "pageInfo",
                    type = PageInfo.type.notNull()
                )
                .selections(pageInfo)
                .build()
        )

    /**
     * The offset and take arguments are bound to variables of the same names, so both must be
     * provided when the query runs. By default Apollo's normalized cache keys forYouView by these
     * argument values. For example, offset 0 with take 20 and offset 20 with take 20 are stored as
     * two separate entries, not as one merged list.
     */
    val selections: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    name = "forYouView",
                    type = ForYouView.type.notNull()
                )
                .arguments(
                    listOf(
                        CompiledArgument
                            .Builder(
                                name = "offset",
                                value = CompiledVariable("offset")
                            ).build(),
                        CompiledArgument
                            .Builder(
                                name = "take",
                                value = CompiledVariable("take")
                            ).build()
                    )
                )
                .selections(forYouView)
                .build()
        )
}
