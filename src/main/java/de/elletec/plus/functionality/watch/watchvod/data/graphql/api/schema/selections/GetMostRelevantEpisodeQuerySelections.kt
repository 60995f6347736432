/*
 * Describes a query that fetches the single most relevant episode under a parent given by the
 * variable rrn, with the episode's rating, ids, rights, format, season navigation and default
 * image. Each sub-selection list is declared before the lists that nest it, because object
 * properties initialize from top to bottom and a list declared later would still be null when
 * read. Unlike in GetFormatEpisodesForSeasonIdQuerySelections, digital rights here are requested
 * as plain fields rather than through a typed fragment, so no __typename is needed for them.
 * getSelections returns the root list, which is built once when the object is first used.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.DateTime
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Episode
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeSeason
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeSeasonNavigation
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Format
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FormatType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchDigitalRight
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImagesEpisode
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.FormatEpisodeSeasonSelections

object GetMostRelevantEpisodeQuerySelections {
    private val intType = GraphQLInt
    private val stringType = GraphQLString
    private val idType = GraphQLID

    /**
     * Three non-null download values; the digitalRight field that holds them is nullable, so they
     * are present only when rights come back.
     */
    private val digitalRightSelections = listOf(
        CompiledField.Builder("downloadAvailabilityDays", intType.type.notNull()).build(),
        CompiledField.Builder("downloadable", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("downloadUsageHours", intType.type.notNull()).build()
    )

    private val formatSelections = listOf(
        CompiledField.Builder("title", this.stringType.type.notNull()).build(),
        CompiledField.Builder("formatType", FormatType.type.notNull()).build(),
    )

    /**
     * __typename lets the response decide whether the EpisodeSeason fragment, limited to
     * AnnualEpisodeSeason and OrdinalEpisodeSeason, adds its shared fields.
     */
    private val episodeSeasonSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", this.stringType.type.notNull()).build(),
        CompiledFragment.Builder("EpisodeSeason", listOf("AnnualEpisodeSeason", "OrdinalEpisodeSeason"))
            .selections(FormatEpisodeSeasonSelections.selections)
            .build(),
    )

    private val seasonSelections = listOf(
        CompiledField.Builder("seasonType", SeasonType.type.notNull()).build(),
        CompiledField.Builder("season", EpisodeSeason.type.notNull()).selections(episodeSeasonSelections).build()
    )

    private val imageUrlSelections = listOf(
        CompiledField.Builder("absoluteUri", this.stringType.type.notNull()).build(),
        CompiledField.Builder("altText", this.stringType.type).build()
    )

    /**
     * Only the default image is requested, and it is nullable even though watchImages itself is
     * non-null.
     */
    private val watchImagesSelections = listOf(
        CompiledField.Builder("default", WatchImage.type).selections(imageUrlSelections).build()
    )

    /**
     * The nullable fields here are descriptionV2, digitalRight, durationInSecondsV2,
     * nextEpisodeId, recentBroadcastDate and format; all other fields are wrapped in notNull().
     */
    private val mostRelevantEpisodeFieldsSelections = listOf(
        CompiledField.Builder("ageRating", intType.type.notNull()).build(),
        CompiledField.Builder("descriptionV2", stringType.type).build(),
        CompiledField.Builder("digitalRight", WatchDigitalRight.type).selections(digitalRightSelections).build(),
        CompiledField.Builder("number", intType.type.notNull()).build(),
        CompiledField.Builder("id", idType.type.notNull()).build(),
        CompiledField.Builder("seasonId", idType.type.notNull()).build(),
        CompiledField.Builder("durationInSecondsV2", intType.type).build(),
        CompiledField.Builder("formatId", idType.type.notNull()).build(),
        CompiledField.Builder("nextEpisodeId", stringType.type).build(),
        CompiledField.Builder("recentBroadcastDate", DateTime.type).build(),
        CompiledField.Builder("format", Format.type).selections(formatSelections).build(),
        CompiledField.Builder("episodeSeason", EpisodeSeasonNavigation.type.notNull()).selections(seasonSelections).build(),
        CompiledField.Builder("tier", Tier.type.notNull()).build(),
        CompiledField.Builder("title", stringType.type.notNull()).build(),
        CompiledField.Builder("watchImages", WatchImagesEpisode.type.notNull()).selections(watchImagesSelections).build(),
    )

    /**
     * mostRelevantEpisode is nullable, so the response may hold null for it; its parentId argument
     * reads the variable rrn.
     */
    private val mostRelevantEpisodeQuerySelections = listOf(
        CompiledField.Builder("mostRelevantEpisode", Episode.type)
            .arguments(listOf(CompiledArgument.Builder("parentId", CompiledVariable("rrn")).build()))
            .selections(mostRelevantEpisodeFieldsSelections)
            .build(),
    )

    fun getSelections() = this.mostRelevantEpisodeQuerySelections
}
