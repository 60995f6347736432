/*
 * Defines an Apollo GraphQL query that fetches one episode by its rrn, together with its format,
 * season, digital right, tier and default image. The Apollo runtime asks this object for its
 * document text, id and name. serializeVariables writes rrn through the variables adapter, and
 * adapter() parses the response into the nested data classes below. rootField roots the response
 * at a field named data of the shared Query type, using the selection set from
 * GetFormatEpisodeQuerySelections.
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
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetFormatEpisodeQuery_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetFormatEpisodeQuery_VariablesAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.FormatEpisodeSeason
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.WatchDigitalRight
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections.GetFormatEpisodeQuerySelections

import kotlinx.datetime.Instant

/**
 * rrn is the only variable and fills $rrn, which queryText declares as ID!, so it cannot be null.
 */
data class GetFormatEpisodeQuery(
    val rrn: String,
) : Query<GetFormatEpisodeQuery.Data> {
    /**
     * obj() wraps the generated Data adapter so that the response is read as a JSON object.
     */
    override fun adapter(): Adapter<Data> = GetFormatEpisodeQuery_ResponseAdapter.Data.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetFormatEpisodeQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun document(): String = queryText

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type,
    )
        .selections(selections = GetFormatEpisodeQuerySelections.selections)
        .build()

    /**
     * The Apollo runtime sends this value as the operation id. It is tied to queryText, so editing
     * the query text without regenerating it leaves the two out of step.
     */
    override fun id(): String = "13c9e144688a89e532ce335fb1419f2d5b52c09bc9f5f6c2513eb79d61bcae50"

    override fun name(): String = "GetFormatEpisode"

    data class Data(
        val episode: Episode,
    ) : Query.Data

    /**
     * The nullable fields here are the ones the response may omit or send as null. The other
     * fields are always present once parsing succeeds.
     */
    data class Episode(
        val id: String,
        val seasonId: String,
        val formatId: String,
        val format: Format?,
        val nextEpisodeId: String?,
        val title: String,
        val ageRating: Int,
        val descriptionV2: String?,
        val number: Int,
        val recentBroadcastDate: Instant?,
        val durationInSecondsV2: Int?,
        val digitalRight: DigitalRight?,
        val tier: Tier,
        val episodeSeason: EpisodeSeason,
        val watchImages: WatchImages,
    )

    data class Format(
        val title: String,
        val formatType: FormatType,
    )

    /**
     * __typename is read next to the WatchDigitalRight fragment fields, and those fields are
     * parsed into watchDigitalRight.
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
     * __typename lets the FormatEpisodeSeason fragment tell an AnnualEpisodeSeason (year, month)
     * from an OrdinalEpisodeSeason (titleOverride, ordinal).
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
         * The text includes both fragment definitions after the operation. The \$ escapes keep
         * $rrn literal instead of starting a Kotlin string template.
         */
        val queryText: String
        get() = "query GetFormatEpisode(\$rrn: ID!) { episode(id: \$rrn) { id seasonId formatId format { title formatType } nextEpisodeId title ageRating descriptionV2 number recentBroadcastDate durationInSecondsV2 digitalRight { __typename ...WatchDigitalRight } tier episodeSeason { seasonType season { __typename ...FormatEpisodeSeason } } watchImages { default { absoluteUri altText } } } }  fragment WatchDigitalRight on WatchDigitalRight { downloadAvailabilityDays downloadable downloadUsageHours }  fragment FormatEpisodeSeason on EpisodeSeason { __typename ... on AnnualEpisodeSeason { year month } ... on OrdinalEpisodeSeason { titleOverride ordinal } }"
    }
}
