/*
 * Describes a variable-free GraphQL query that fetches the movies explore subpage: its editorial
 * and recommended teaser lists, each holding movie teasers, plus its list of genres. Apollo sends
 * QUERY_DOCUMENT or OPERATION_ID, then parses the JSON response with the generated response
 * adapter into the nested Data classes. rootField describes the same shape as a compiled selection
 * tree. The movie details in each teaser come from the TeaserMovie fragment.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetOverviewMoviesQuery_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovie
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections.GetOverviewMoviesQuerySelections

class GetOverviewMoviesQuery : Query<GetOverviewMoviesQuery.Data> {
    override fun document(): String = QUERY_DOCUMENT

    override fun name(): String = "GetOverviewMovies"

    override fun id(): String = OPERATION_ID

    /**
     * The query declares no variables, so nothing is written here; any output would have to match
     * variables declared in QUERY_DOCUMENT.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * Parsing is delegated to the generated response adapter, and obj() wraps it as an adapter for
     * a JSON object.
     */
    override fun adapter(): Adapter<Data> = GetOverviewMoviesQuery_ResponseAdapter.Data.obj()

    /**
     * The root field is named data and typed as the schema's Query type, with a selection tree
     * that mirrors QUERY_DOCUMENT; Apollo's normalized cache walks this tree.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
            name = "data",
            type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
          )
          .selections(GetOverviewMoviesQuerySelections.__root)
          .build()

    /**
     * With no variables, every instance describes the same request, so equality and hashCode
     * depend only on the class.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == GetOverviewMoviesQuery::class

    override fun hashCode(): Int = GetOverviewMoviesQuery::class.hashCode()

    data class Data(
      val moviesExploreSubpage: MoviesExploreSubpage
    ) : Query.Data

    data class MoviesExploreSubpage(
      val moviesTeaserLists: List<MoviesTeaserList?>,
      val genres: List<Genre?>
    )

    /**
     * __typename carries the concrete list type, and the two nullable fields correspond to the
     * inline fragments on EditorialMoviesTeaserList and RecoMoviesTeaserList.
     */
    data class MoviesTeaserList(
      val __typename: String,
      val onEditorialMoviesTeaserList: OnEditorialMoviesTeaserList?,
      val onRecoMoviesTeaserList: OnRecoMoviesTeaserList?
    )

    data class OnEditorialMoviesTeaserList(
      val id: String,
      val title: String,
      val teasers: List<Teaser?>
    )

    data class Teaser(
      val __typename: String,
      val onMovie: OnMovie
    )

    data class OnMovie(
      val __typename: String,
      val teaserMovie: TeaserMovie
    )

    data class OnRecoMoviesTeaserList(
      val id: String,
      val title: String,
      val teasers: List<Teaser1?>
    )

    /**
     * Teaser1 and OnMovie1 have the same shape as Teaser and OnMovie but belong to the
     * RecoMoviesTeaserList branch.
     */
    data class Teaser1(
      val __typename: String,
      val onMovie: OnMovie1
    )

    data class OnMovie1(
      val __typename: String,
      val teaserMovie: TeaserMovie
    )

    data class Genre(
      val key: String,
      val name: String
    )

    companion object {
        /**
         * id() returns this value to identify the operation, for example for persisted queries.
         */
        const val OPERATION_ID: String = "57bf337e4591fbf57df603b801aaa0362712f0b2cc5e56a4f886f88f0a2cba1d"

        /**
         * Both fragment definitions are appended because TeaserMovie spreads TeaserImages; aliases
         * such as movieDuration rename schema fields like durationInSecondsV2 in the response.
         */
        val QUERY_DOCUMENT: String
            get() = "query GetOverviewMovies { moviesExploreSubpage { moviesTeaserLists { __typename ... on EditorialMoviesTeaserList { id title teasers { __typename ... on Movie { __typename ...TeaserMovie } } } ... on RecoMoviesTeaserList { id title teasers { __typename ... on Movie { __typename ...TeaserMovie } } } } genres { key name } } }  fragment TeaserImages on WatchImages { artworkLandscape { absoluteUri altText } artworkPortrait { absoluteUri altText } }  fragment TeaserMovie on Movie { id tier title genres ageRating categoriesV2 { category } movieDuration: durationInSecondsV2 movieDescription: description movieImages: watchImages { __typename ...TeaserImages } }"
    }
}
