/*
 * Describes a GraphQL query for the Apollo Kotlin client that fetches recommendation rows for one
 * rrn and can limit them to a list of recommendation types. Variables go out through the variables
 * adapter, and document() sends the query text along with every fragment it uses. The response
 * adapter then fills Data with rows, where each row holds a rowId, a recoType and its own list of
 * items. An item is a Movie, a Format or an Episode, and only the matching on-field carries that
 * type's teaser fragment.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.schema.type.RecommendationsByRrnType
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetRecommendationsByRrnQuery_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetRecommendationsByRrnQuery_VariablesAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormat
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovie
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections.GetRecommendationsByRrnQuerySelections

data class GetRecommendationsByRrnQuery(
  val rrn: String,
  val includeRecoTypes: Optional<List<RecommendationsByRrnType>?>,
) : Query<GetRecommendationsByRrnQuery.Data> {
  override fun adapter(): Adapter<Data> = GetRecommendationsByRrnQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetRecommendationsByRrnQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  override fun document(): String = queryText()

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(
      name = "data",
      type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
    )
    return builder
      .selections(GetRecommendationsByRrnQuerySelections.__root)
      .build()
  }

  override fun id(): String = "ee026939ccd4fae22e7ec72519098310afaf7bab3e042246f324e1836f54a15f"

  override fun name(): String = "GetRecommendationsByRrn"

  data class Data(
    val recommendationsByRrn: RecommendationsByRrn,
  ) : Query.Data

  data class RecommendationsByRrn(
    val items: List<Item?>,
  )

  data class Item(
    val rowId: String,
    val recoType: RecommendationsByRrnType,
    val items: List<Item1?>,
  )

  /**
   * __typename gives the concrete type the server returned, and each on-field is filled only when
   * its inline fragment matches that type. For example, "Episode" yields onEpisode, while onMovie
   * and onFormat stay null.
   */
  data class Item1(
    val __typename: String,
    val onMovie: OnMovie?,
    val onFormat: OnFormat?,
    val onEpisode: OnEpisode?,
  )

  /**
   * Each on-class carries __typename again because the inline fragment selects it once more before
   * spreading the named teaser fragment.
   */
  data class OnMovie(
    val __typename: String,
    val teaserMovie: TeaserMovie,
  )

  data class OnFormat(
    val __typename: String,
    val teaserFormat: TeaserFormat,
  )

  data class OnEpisode(
    val __typename: String,
    val teaserFormatEpisode: TeaserFormatEpisode,
  )

  companion object {
    /**
     * The string includes nested fragments such as TeaserImages, TeaserFormatBasic,
     * FormatEpisodeSeason and TeaserImagesEpisode, because the server needs every spread fragment
     * defined in the same document. Aliases such as movieDuration, movieDescription and
     * formatDescription rename server fields, so the fragment classes see those names instead.
     */
    fun queryText(): String = "query GetRecommendationsByRrn(\$rrn: ID!, \$includeRecoTypes: [RecommendationsByRrnType!]) { recommendationsByRrn(id: \$rrn, includeRecoTypes: \$includeRecoTypes) { items { rowId recoType items { __typename ... on Movie { __typename ...TeaserMovie } ... on Format { __typename ...TeaserFormat } ... on Episode { __typename ...TeaserFormatEpisode } } } } }  fragment TeaserImages on WatchImages { artworkLandscape { absoluteUri altText } artworkPortrait { absoluteUri altText } }  fragment TeaserMovie on Movie { id tier title genres ageRating categoriesV2 { category } movieDuration: durationInSecondsV2 movieDescription: description movieImages: watchImages { __typename ...TeaserImages } }  fragment TeaserFormatBasic on Format { id tier title genres categoriesV2 { category } formatDescription: description watchImages { __typename ...TeaserImages } }  fragment TeaserFormat on Format { __typename ...TeaserFormatBasic ageRating formatType seasonsType productionYear numberOfSeasons }  fragment FormatEpisodeSeason on EpisodeSeason { __typename ... on AnnualEpisodeSeason { year month } ... on OrdinalEpisodeSeason { titleOverride ordinal } }  fragment TeaserImagesEpisode on WatchImagesEpisode { default { absoluteUri altText } portrait { absoluteUri altText } }  fragment TeaserFormatEpisode on Episode { id seasonId tier title nextEpisodeId ageRating number episodeSeason { seasonType season { __typename ...FormatEpisodeSeason } } format { id formatType title categoriesV2 { category number } genres } watchImages { __typename ...TeaserImagesEpisode } durationInSecondsV2 firstAiredDate }"
  }
}
