/*
 * Declares the response shape for resolving a list of RRNs into search items:
 * searchResolveRRNList(input: $rrnList) returns items, and each item is matched by __typename
 * against one fragment per content type. Every fragment reuses the public selections of a shared
 * fragment object. A change to one of those objects, such as SearchWatchMovieFieldsSelections,
 * therefore reaches this query and GetSearchResultsQuerySelections alike. Inner lists are declared
 * before the lists that embed them because the object initializes its vals in declaration order.
 * Only selections is public; the two private lists exist solely to be nested under it.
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
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SearchResolveRRNListResponse

/**
 * The lists are built once, when the object is first accessed. Reading them also initializes every
 * fragment object referenced in itemSelections, since each of their selections values is read at
 * that point.
 */
object GetSearchResultsForRRNListsQuerySelections {
    /**
     * __typename is selected next to sixteen fragments, and each fragment's possibleTypes holds
     * only its own type condition, so an item matches at most one of them. For example, an item
     * whose __typename is MusicAlbum gets MusicAlbumFieldsSelections.selections plus its type
     * name, while an item of a type not listed here returns __typename alone.
     * GetSearchResultsQuerySelections keeps its own copy of this fragment list, so a type added
     * here is not picked up there.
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
                typeCondition = "MagazineBrand",
                possibleTypes = listOf("MagazineBrand")
            )
            .selections(SearchMagazineBrandFieldsSelections.magazineBrandFields)
            .build(),
        CompiledFragment
            .Builder(
                typeCondition = "MagazineIssue",
                possibleTypes = listOf("MagazineIssue")
            )
            .selections(SearchMagazineIssueFieldsSelections.magazineIssueFields)
            .build()
    )

    /**
     * items is a nullable list with nullable entries, so code reading the result has to handle
     * both a missing list and null slots. Each present entry is resolved through itemSelections.
     */
    private val itemsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "items",
            type = SearchElementItem.type.list()
        ).selections(itemSelections).build()
    )

    /**
     * The argument named input takes its value from the operation variable rrnList, not from a
     * variable called input. Renaming one side without the other breaks the binding.
     * searchResolveRRNList is declared non-null, unlike the items list inside it.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "searchResolveRRNList",
            type = SearchResolveRRNListResponse.type.notNull()
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "input",
                    value = CompiledVariable("rrnList")
                ).build()
            )
        ).selections(itemsSelections).build()
    )
}
