/*
 * Defines the selection tree for the main search call: search(input: $input) returns a tracking
 * hash and a list of result groups, and each group has a title key and items. Items are resolved
 * per concrete type through fragments that reuse the shared fragment objects. These are the same
 * sixteen types as in GetSearchResultsForRRNListsQuerySelections, with MagazineIssue listed before
 * MagazineBrand here. Lists are declared innermost first because the object initializes its vals
 * in declaration order. The public selections list is the only value reachable from outside; the
 * private lists exist only to be nested beneath it.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections.MusicAlbumFieldsSelections
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections.MusicArtistFieldsSelections
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections.MusicPlaylistFieldsSelections
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections.MusicRadioFieldsSelections
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections.MusicTrackFieldsSelections
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections.SearchDeezerAudiobookFieldsSelections
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections.SearchLiveEventFieldsSelections
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections.SearchLiveTvFieldsSelections
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections.SearchMagazineArticleFieldsSelections
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections.SearchMagazineBrandFieldsSelections
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections.SearchMagazineIssueFieldsSelections
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections.SearchPodcastEpisodeFieldsSelections
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections.SearchPodcastFieldsSelections
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections.SearchPrhAudiobookFieldsSelections
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections.SearchWatchFormatFieldsSelections
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections.SearchWatchMovieFieldsSelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SearchElementItem
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SearchPurposeLabel
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SearchResponse
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SearchResponseResultItem

/**
 * The lists are built once, on first access of the object. That access also initializes every
 * fragment object whose selections value is read in itemSelections.
 */
object GetSearchResultsQuerySelections {
    /**
     * Each item selects __typename plus one fragment per content type. Because possibleTypes holds
     * only the type condition itself, an object of type Podcast gets just
     * SearchPodcastFieldsSelections.podcastFields and nothing from the other fragments. A type
     * outside these sixteen comes back with nothing but __typename. The RRN query keeps its own
     * copy of this list, so a type added here is not picked up there.
     */
    private val itemSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment
            .Builder(
                typeCondition = "Movie",
                possibleTypes = listOf("Movie")
            )
            .selections(SearchWatchMovieFieldsSelections.selections)
            .build(),
        CompiledFragment
            .Builder(
                typeCondition = "Format",
                possibleTypes = listOf("Format")
            )
            .selections(SearchWatchFormatFieldsSelections.watchFormatFields)
            .build(),
        CompiledFragment
            .Builder(
                typeCondition = "Podcast",
                possibleTypes = listOf("Podcast")
            )
            .selections(SearchPodcastFieldsSelections.podcastFields)
            .build(),
        CompiledFragment
            .Builder(
                typeCondition = "PodcastEpisode",
                possibleTypes = listOf("PodcastEpisode")
            )
            .selections(SearchPodcastEpisodeFieldsSelections.podcastEpisodeFields)
            .build(),
        CompiledFragment
            .Builder(
                typeCondition = "MusicArtist",
                possibleTypes = listOf("MusicArtist")
            )
            .selections(MusicArtistFieldsSelections.selections)
            .build(),
        CompiledFragment
            .Builder(
                typeCondition = "MusicAlbum",
                possibleTypes = listOf("MusicAlbum")
            )
            .selections(MusicAlbumFieldsSelections.selections)
            .build(),
        CompiledFragment
            .Builder(
                typeCondition = "MusicTrack",
                possibleTypes = listOf("MusicTrack")
            )
            .selections(MusicTrackFieldsSelections.selections)
            .build(),
        CompiledFragment
            .Builder(
                typeCondition = "MusicPlaylist",
                possibleTypes = listOf("MusicPlaylist")
            )
            .selections(MusicPlaylistFieldsSelections.selections)
            .build(),
        CompiledFragment
            .Builder(
                typeCondition = "MusicRadio",
                possibleTypes = listOf("MusicRadio")
            )
            .selections(MusicRadioFieldsSelections.selections)
            .build(),
        CompiledFragment
            .Builder(
                typeCondition = "DeezerAudiobook",
                possibleTypes = listOf("DeezerAudiobook")
            )
            .selections(SearchDeezerAudiobookFieldsSelections.selections)
            .build(),
        CompiledFragment
            .Builder(
                typeCondition = "PrhAudiobook",
                possibleTypes = listOf("PrhAudiobook")
            )
            .selections(SearchPrhAudiobookFieldsSelections.prhAudiobookSelections)
            .build(),
        CompiledFragment
            .Builder(
                typeCondition = "LiveEvent",
                possibleTypes = listOf("LiveEvent")
            )
            .selections(SearchLiveEventFieldsSelections.selections)
            .build(),
        CompiledFragment
            .Builder(
                typeCondition = "LiveTvStation",
                possibleTypes = listOf("LiveTvStation")
            )
            .selections(SearchLiveTvFieldsSelections.selections)
            .build(),
        CompiledFragment
            .Builder(
                typeCondition = "MagazineArticle",
                possibleTypes = listOf("MagazineArticle")
            )
            .selections(SearchMagazineArticleFieldsSelections.magazineArticleFields)
            .build(),
        CompiledFragment
            .Builder(
                typeCondition = "MagazineIssue",
                possibleTypes = listOf("MagazineIssue")
            )
            .selections(SearchMagazineIssueFieldsSelections.magazineIssueFields)
            .build(),
        CompiledFragment
            .Builder(
                typeCondition = "MagazineBrand",
                possibleTypes = listOf("MagazineBrand")
            )
            .selections(SearchMagazineBrandFieldsSelections.magazineBrandFields)
            .build()
    )

    /**
     * One result group: titleKey is a required SearchPurposeLabel with no sub-selections, so it is
     * read as a leaf value. items may be null and may contain null entries, and each present entry
     * goes through itemSelections.
     */
    private val groupSelections = listOf(
        CompiledField.Builder(
            name = "titleKey",
            type = SearchPurposeLabel.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "items",
            type = SearchElementItem.type.list()
        ).selections(itemSelections).build()
    )

    /**
     * trackingHash is a nullable string. result is built as notNull().list().notNull(), which is
     * [SearchResponseResultItem!]!, so the group list and every group in it must be present,
     * although a group's own items may still be null.
     */
    private val responseSelections = listOf(
        CompiledField.Builder(
            name = "trackingHash",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "result",
            type = SearchResponseResultItem.type.notNull().list().notNull()
        ).selections(groupSelections).build()
    )

    /**
     * The argument named input is bound to the operation variable also named input, so renaming
     * the variable in the query means changing it here too. search is declared non-null, and its
     * fields are described by responseSelections.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "search",
            type = SearchResponse.type.notNull()
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "input",
                    value = CompiledVariable("input")
                ).build()
            )
        ).selections(responseSelections).build()
    )
}
