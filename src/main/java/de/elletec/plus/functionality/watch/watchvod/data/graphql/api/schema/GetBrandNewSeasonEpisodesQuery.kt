/*
 * Defines a GraphQL query that fetches one teaser list by ID and, only when that list is a
 * BrandNewSeasonEpisodesTeaserList, its id, title and episode teasers in the TeaserFormatEpisode
 * fragment shape. Apollo writes the single teaserListByIdId variable through serializeVariables
 * and sends document() or the id() value. It then parses the JSON reply through adapter() into the
 * nested Data classes below. rootField hands Apollo the same selection tree for use with its
 * normalized cache, so the document, the selections and the adapters must describe identical
 * fields.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetBrandNewSeasonEpisodesQuery_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetBrandNewSeasonEpisodesQuery_VariablesAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections.GetBrandNewSeasonEpisodesQuerySelections

data class GetBrandNewSeasonEpisodesQuery(
  val teaserListByIdId: String,
) : Query<GetBrandNewSeasonEpisodesQuery.Data> {
  /**
   * obj() wraps the generated Data adapter so that it reads and writes a whole JSON object into
   * Data.
   */
  override fun adapter(): Adapter<Data> = GetBrandNewSeasonEpisodesQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetBrandNewSeasonEpisodesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = getDocument()

  /**
   * The root is named "data" and typed as the shared schema's Query type, carrying the generated
   * selections Apollo walks when reading or writing cached records.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type)
      .selections(GetBrandNewSeasonEpisodesQuerySelections.selections)
      .build()

  /**
   * Fixed operation identifier that Apollo can send instead of the full document text.
   */
  override fun id(): String = "876e32c9b215be5c7fd0723b6ad67ba877dfdc681f10356a2af7abce4019af0f"

  override fun name(): String = "GetBrandNewSeasonEpisodes"

  companion object {
    /**
     * TeaserFormatEpisode itself spreads FormatEpisodeSeason and TeaserImagesEpisode, so all three
     * fragment definitions must stay in this string for the query to validate.
     */
    fun getDocument(): String = "query GetBrandNewSeasonEpisodes(\$teaserListByIdId: ID!) { teaserListById(id: \$teaserListByIdId) { __typename ... on BrandNewSeasonEpisodesTeaserList { id title teasers { __typename ... on Episode { __typename ...TeaserFormatEpisode } } } } }  fragment FormatEpisodeSeason on EpisodeSeason { __typename ... on AnnualEpisodeSeason { year month } ... on OrdinalEpisodeSeason { titleOverride ordinal } }  fragment TeaserImagesEpisode on WatchImagesEpisode { default { absoluteUri altText } portrait { absoluteUri altText } }  fragment TeaserFormatEpisode on Episode { id seasonId tier title nextEpisodeId ageRating number episodeSeason { seasonType season { __typename ...FormatEpisodeSeason } } format { id formatType title categoriesV2 { category number } genres } watchImages { __typename ...TeaserImagesEpisode } durationInSecondsV2 firstAiredDate }"
  }

  data class Data(
    val teaserListById: TeaserListById?,
  ) : Query.Data

  /**
   * onBrandNewSeasonEpisodesTeaserList is null whenever __typename names a different list type,
   * because every other field is selected only inside that inline fragment.
   */
  data class TeaserListById(
    val __typename: String,
    val onBrandNewSeasonEpisodesTeaserList: OnBrandNewSeasonEpisodesTeaserList?,
  )

  data class OnBrandNewSeasonEpisodesTeaserList(
    val id: String,
    val title: String,
    val teasers: List<Teaser>,
  )

  /**
   * onEpisode is null for any teaser whose __typename is not Episode, so callers must skip such
   * entries.
   */
  data class Teaser(
    val __typename: String,
    val onEpisode: OnEpisode?,
  )

  data class OnEpisode(
    val __typename: String,
    val teaserFormatEpisode: TeaserFormatEpisode,
  )
}
