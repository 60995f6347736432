/*
 * Defines the Apollo GraphQL query that fetches the most relevant episode under a parent
 * identified by rrn, along with the data classes its response is parsed into. Apollo reads the id,
 * document and name from the companion constants. It writes rrn as the $rrn variable through the
 * variables adapter and parses the JSON reply through the response adapter into Data. The nested
 * classes in Data mirror the selection set in OPERATION_DOCUMENT.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.core.graphql.schema.type.FormatType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetMostRelevantEpisodeQuery_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetMostRelevantEpisodeQuery_VariablesAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.FormatEpisodeSeason
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections.GetMostRelevantEpisodeQuerySelections

import kotlinx.datetime.Instant

/**
 * rrn is sent as the non-null ID variable $rrn and passed to mostRelevantEpisode as parentId; as a
 * data class, two queries with equal rrn compare equal.
 */
data class GetMostRelevantEpisodeQuery(
  val rrn: String
) : Query<GetMostRelevantEpisodeQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Root field typed with the schema's Query type, not Apollo's Query interface
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  ).selections(GetMostRelevantEpisodeQuerySelections.getSelections()).build()

  /**
   * obj() wraps the response adapter so Data is read from a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetMostRelevantEpisodeQuery_ResponseAdapter.Data.obj()

  /**
   * Writes the variables object, for example {"rrn": "<value>"}, with rrn taken from this
   * instance.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetMostRelevantEpisodeQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Properties follow the mostRelevantEpisode selection in the document, field for field.
   */
  data class MostRelevantEpisode(
    val ageRating: Int,
    val descriptionV2: String?,
    val digitalRight: DigitalRight?,
    val number: Int,
    val id: String,
    val seasonId: String,
    val durationInSecondsV2: Int?,
    val formatId: String,
    val nextEpisodeId: String?,
    val recentBroadcastDate: Instant?,
    val format: Format?,
    val episodeSeason: EpisodeSeason,
    val tier: Tier,
    val title: String,
    val watchImages: WatchImages,
  )

  /**
   * __typename is selected so the FormatEpisodeSeason fragment can tell AnnualEpisodeSeason (year,
   * month) from OrdinalEpisodeSeason (titleOverride, ordinal).
   */
  data class Season(
    val __typename: String,
    val formatEpisodeSeason: FormatEpisodeSeason,
  )

  data class Default(
    val absoluteUri: String,
    val altText: String?,
  )

  data class DigitalRight(
    val downloadAvailabilityDays: Int,
    val downloadable: Boolean,
    val downloadUsageHours: Int,
  )

  data class EpisodeSeason(
    val seasonType: SeasonType,
    val season: Season,
  )

  data class WatchImages(
    val default: Default?,
  )

  data class Format(
    val title: String,
    val formatType: FormatType,
  )

  /**
   * mostRelevantEpisode is nullable, so a response without an episode for the given parentId still
   * parses.
   */
  data class Data(
    val mostRelevantEpisode: MostRelevantEpisode?,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String =
        "2bf93980dbf36b075bc8f7998a3a4c3961d2618d41cf9a51b4e43eb0ddccc41c"

    /**
     * The fragment definition is appended after the query because every spread fragment must be
     * defined in the same document; the \$ escapes keep $rrn literal instead of triggering Kotlin
     * string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetMostRelevantEpisode(\$rrn: ID!) { mostRelevantEpisode(parentId: \$rrn) { ageRating descriptionV2 digitalRight { downloadAvailabilityDays downloadable downloadUsageHours } number id seasonId durationInSecondsV2 formatId nextEpisodeId recentBroadcastDate format { title formatType } episodeSeason { seasonType season { __typename ...FormatEpisodeSeason } } tier title watchImages { default { absoluteUri altText } } } }  fragment FormatEpisodeSeason on EpisodeSeason { __typename ... on AnnualEpisodeSeason { year month } ... on OrdinalEpisodeSeason { titleOverride ordinal } }"

    /**
     * Matches the operation name declared in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "GetMostRelevantEpisode"
  }
}
