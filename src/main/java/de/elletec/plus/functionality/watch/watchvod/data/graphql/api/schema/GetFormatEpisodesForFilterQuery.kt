/*
 * Describes one GraphQL query that fetches a format's episodes, narrowed by optional season
 * filter, episode filter and pagination. The constructor values become request variables through
 * the variables adapter. The response adapter parses the reply into nested classes: Data, then
 * Format, then a list of Episode with their sub-objects. id, document and name identify the
 * operation and supply its text, while rootField exposes the selection tree that matches that
 * text.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeFilterInput
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FormatType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PaginationInput
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonFilterInput
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetFormatEpisodesForFilterQuery_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetFormatEpisodesForFilterQuery_VariablesAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.FormatEpisodeSeason
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.WatchDigitalRight
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections.GetFormatEpisodesForFilterQuerySelections

import kotlinx.datetime.Instant

/**
 * rrn is required, matching the ID! variable in the document. In Apollo, an Optional.Absent filter
 * is left out of the variables, while Optional.Present(null) sends an explicit null.
 */
data class GetFormatEpisodesForFilterQuery(
  val rrn: String,
  val seasonFilter: Optional<SeasonFilterInput?>,
  val pagination: Optional<PaginationInput?>,
  val episodeFilter: Optional<EpisodeFilterInput?>,
) : Query<GetFormatEpisodesForFilterQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter reads this instance's four properties and writes each one as a named
   * variable.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetFormatEpisodesForFilterQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads Data from a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetFormatEpisodesForFilterQuery_ResponseAdapter.Data.obj()

  /**
   * Typed as the schema's root Query type, with selections that mirror the fields listed in
   * OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type).selections(
      GetFormatEpisodesForFilterQuerySelections.selections).build()

  data class Data(
    val format: Format,
  ) : Query.Data

  data class Format(
    val episodes: List<Episode>,
  )

  /**
   * Each nullable property lets the response leave that value null, for example a missing
   * description or duration.
   */
  data class Episode(
    val id: String,
    val seasonId: String,
    val formatId: String,
    val nextEpisodeId: String?,
    val format: Format1?,
    val ageRating: Int,
    val title: String,
    val number: Int,
    val descriptionV2: String?,
    val durationInSecondsV2: Int?,
    val recentBroadcastDate: Instant?,
    val digitalRight: DigitalRight?,
    val episodeSeason: EpisodeSeason,
    val tier: Tier,
    val watchImages: WatchImages,
  )

  data class Format1(
    val title: String,
    val formatType: FormatType,
  )

  /**
   * __typename is kept next to the parsed WatchDigitalRight fragment, which carries the download
   * availability and usage fields.
   */
  data class DigitalRight(
    val __typename: String,
    val watchDigitalRight: WatchDigitalRight,
  )

  data class EpisodeSeason(
    val seasonType: SeasonType,
    val season: Season,
  )

  /**
   * The value of __typename selects which inline branch of FormatEpisodeSeason is filled: year and
   * month for AnnualEpisodeSeason, or titleOverride and ordinal for OrdinalEpisodeSeason.
   */
  data class Season(
    val __typename: String,
    val formatEpisodeSeason: FormatEpisodeSeason,
  )

  data class WatchImages(
    val default: Default?,
  )

  data class Default(
    val absoluteUri: String,
    val altText: String?,
  )

  companion object {
    /**
     * id() returns this value as the operation's identifier.
     */
    const val OPERATION_ID: String = "da4c12c5718b888ec4283952020c43882c5c7f7573bb16b45fe2edd323b4377c"

    /**
     * The getter rebuilds the text on each read. Splitting "$" from the following word stops
     * Kotlin from reading $rrn or $pagination as string templates, and \$rrn escapes the template
     * directly.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetFormatEpisodesForFilter($" + "rrn: ID!, $" +
        "seasonFilter: SeasonFilterInput, $" + "pagination: PaginationInput, $" +
        "episodeFilter: EpisodeFilterInput" + ") { format(id: \$rrn) { episodes(pagination: $" +
        "pagination, seasonFilter: $" + "seasonFilter, episodeFilter: $" +
        "episodeFilter) { id seasonId formatId nextEpisodeId format { title formatType } ageRating title number descriptionV2 durationInSecondsV2 recentBroadcastDate digitalRight { __typename ...WatchDigitalRight } episodeSeason { seasonType season { __typename ...FormatEpisodeSeason } } tier watchImages { default { absoluteUri altText } } watchImages { default { altText absoluteUri } } } } }  fragment WatchDigitalRight on WatchDigitalRight { downloadAvailabilityDays downloadable downloadUsageHours }  fragment FormatEpisodeSeason on EpisodeSeason { __typename ... on AnnualEpisodeSeason { year month } ... on OrdinalEpisodeSeason { titleOverride ordinal } }"

    /**
     * Must equal the name given after "query" in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "GetFormatEpisodesForFilter"
  }
}
