/*
 * Defines a GraphQL query with no variables, built on Apollo Kotlin's Query interface, that
 * fetches the continue-watching widget elements of type WATCH and maps the response into nested
 * data classes. Apollo takes the operation text, name and id from the companion object. It parses
 * the JSON response through the adapter returned by adapter(), and rootField() describes the same
 * selection tree for the normalized cache. Each element carries its __typename plus one nullable
 * field per inline-fragment branch, and the movie and episode details come from the TeaserMovie
 * and TeaserContinueFormatEpisode fragments.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetWidgetsForContinueWatchingQuery_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovie
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections.GetWidgetsForContinueWatchingQuerySelections

class GetWidgetsForContinueWatchingQuery : Query<GetWidgetsForContinueWatchingQuery.Data> {

    /**
     * Equality depends only on the class because the query has no variables, so any two instances
     * are equal, and hashCode hashes the class to stay consistent with that.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class == GetWidgetsForContinueWatchingQuery::class
    }

    override fun hashCode(): Int = GetWidgetsForContinueWatchingQuery::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This operation doesn't have variables
    }

    override fun adapter(): Adapter<Data> = GetWidgetsForContinueWatchingQuery_ResponseAdapter.Data.obj()

    /**
     * The root field is named "data" and typed with the shared schema Query type; its selections
     * must match OPERATION_DOCUMENT field for field, or cache reads and writes would not line up
     * with the parsed response.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type)
        .selections(selections = GetWidgetsForContinueWatchingQuerySelections.__root)
        .build()

    data class Data(
        val widgetElementsContinue: List<WidgetElementsContinue>,
    ) : Query.Data

    /**
     * Only the inline fragment whose type condition matches __typename can be filled, so at most
     * one of the two branches is set here, and an element of any other type leaves both null.
     */
    data class WidgetElementsContinue(
        val __typename: String,
        val onMovieWithProgress: OnMovieWithProgress?,
        val onSeriesEpisodeWithProgress: OnSeriesEpisodeWithProgress?,
    )

    data class OnMovieWithProgress(
        val movie: Movie,
        val progress: Progress,
    )

    data class Movie(
        val __typename: String,
        val teaserMovie: TeaserMovie,
    )

    /**
     * Progress and Progress1 have the same fields but are separate classes, one per branch, so
     * code that handles movies and episodes together has to map each type on its own.
     */
    data class Progress(
        val id: String,
        val completed: Boolean,
        val progressAbsolute: Int,
        val progressRelative: Double,
    )

    data class OnSeriesEpisodeWithProgress(
        val seriesEpisode: SeriesEpisode,
        val progress: Progress1,
    )

    data class SeriesEpisode(
        val __typename: String,
        val teaserContinueFormatEpisode: TeaserContinueFormatEpisode,
    )

    data class Progress1(
        val id: String,
        val completed: Boolean,
        val progressAbsolute: Int,
        val progressRelative: Double,
    )

    companion object {
        /**
         * id() returns this value as the operation identifier.
         */
        private const val OPERATION_ID = "5b28e5772640935b94ebbbfb6fcd931bb1364dadeffbf0a3e89a34ad9a168244"

        /**
         * The text contains the main query followed by every fragment it spreads, including
         * TeaserImages and FormatEpisodeSeason, which are used only inside other fragments; a
         * fragment missing from this string would make the server reject the document.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetWidgetsForContinueWatching { widgetElementsContinue(type: WATCH) { __typename ... on MovieWithProgress { movie { __typename ...TeaserMovie } progress { id completed progressAbsolute progressRelative } } ... on SeriesEpisodeWithProgress { seriesEpisode { __typename ...TeaserContinueFormatEpisode } progress { id completed progressAbsolute progressRelative } } } }  fragment TeaserImages on WatchImages { artworkLandscape { absoluteUri altText } artworkPortrait { absoluteUri altText } }  fragment TeaserMovie on Movie { id tier title genres ageRating categoriesV2 { category } movieDuration: durationInSecondsV2 movieDescription: description movieImages: watchImages { __typename ...TeaserImages } }  fragment FormatEpisodeSeason on EpisodeSeason { __typename ... on AnnualEpisodeSeason { year month } ... on OrdinalEpisodeSeason { titleOverride ordinal } }  fragment TeaserContinueFormatEpisode on Episode { id seasonId tier title nextEpisodeId ageRating number episodeSeason { seasonType season { __typename ...FormatEpisodeSeason } } format { id formatType title categoriesV2 { category number } watchImages { __typename ...TeaserImages } genres } durationInSecondsV2 firstAiredDate }"

        private const val OPERATION_NAME: String = "GetWidgetsForContinueWatching"
    }
}
