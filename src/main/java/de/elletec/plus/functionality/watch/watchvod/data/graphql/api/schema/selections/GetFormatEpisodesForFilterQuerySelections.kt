/*
 * Describes the response shape of a query that lists the episodes of one Format, selected by the
 * variable rrn and narrowed by the variables episodeFilter, pagination and seasonFilter. The root
 * field format carries only the episodes list. Each episode uses the same fields as the
 * single-episode query, plus a second watchImages entry. The private lists are declared before the
 * lists that pass them to selections(), since object properties initialize in declaration order.
 * Digital right and season fields come from the shared WatchDigitalRightSelections and
 * FormatEpisodeSeasonSelections lists.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DateTime
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Episode
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeSeason
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeSeasonNavigation
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Format
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FormatType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchDigitalRight
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImagesEpisode
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.FormatEpisodeSeasonSelections
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.WatchDigitalRightSelections

/**
 * A singleton: its lists are built once when the object is first initialized and are then shared
 * by every reader of selections.
 */
object GetFormatEpisodesForFilterQuerySelections {
    /**
     * A format summary for each episode, holding title and formatType, read under a nullable
     * format field.
     */
    private val __format = listOf(
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "formatType",
            type = FormatType.type.notNull()
        )
            .build()
    )

    /**
     * __typename accompanies the WatchDigitalRight fragment so that each episode's rights object
     * can be matched to the condition before digitalRightFields are read. When digitalRight is
     * null, this list is not used at all.
     */
    private val __digitalRight = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "WatchDigitalRight",
            possibleTypes = listOf("WatchDigitalRight")
        )
            .selections(WatchDigitalRightSelections.digitalRightFields)
            .build()
    )

    /**
     * The same two-type season fragment as in the single-episode query. Its fields apply when
     * __typename is AnnualEpisodeSeason or OrdinalEpisodeSeason.
     */
    private val __season = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "EpisodeSeason",
            possibleTypes = listOf("AnnualEpisodeSeason", "OrdinalEpisodeSeason")
        )
            .selections(FormatEpisodeSeasonSelections.selections)
            .build()
    )

    /**
     * Season navigation for each episode: a required seasonType and a required season object,
     * resolved through __season.
     */
    private val __episodeSeason = listOf(
        CompiledField.Builder(
            name = "seasonType",
            type = SeasonType.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "season",
            type = EpisodeSeason.type.notNull()
        )
            .selections(__season)
            .build()
    )

    /**
     * Fields of the default image. The absoluteUri field is required; altText is optional.
     */
    private val __default = listOf(
        CompiledField.Builder(
            name = "absoluteUri",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "altText",
            type = GraphQLString.type
        )
            .build()
    )

    /**
     * The first image selection, which reads the nullable default slot through __default.
     */
    private val __watchImages = listOf(
        CompiledField.Builder(
            name = "default",
            type = WatchImage.type
        )
            .selections(__default)
            .build()
    )

    /**
     * The same two fields as __default in reverse order, with altText first. This list feeds the
     * second watchImages entry.
     */
    private val __default_alt = listOf(
        CompiledField.Builder(
            name = "altText",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "absoluteUri",
            type = GraphQLString.type.notNull()
        )
            .build()
    )

    /**
     * A second selection of the default slot, this time using __default_alt.
     */
    private val __watchImages_alt = listOf(
        CompiledField.Builder(
            name = "default",
            type = WatchImage.type
        )
            .selections(__default_alt)
            .build()
    )

    /**
     * Field set of each listed episode. It holds the same fields as the single-episode query, in a
     * different order. watchImages appears twice with the same response key and type. GraphQL
     * merges fields that share a response key, so both entries describe one watchImages object,
     * and between them they request default.absoluteUri and default.altText.
     */
    private val __episodes = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "seasonId",
            type = GraphQLID.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "formatId",
            type = GraphQLID.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "nextEpisodeId",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "format",
            type = Format.type
        )
            .selections(__format)
            .build(),
        CompiledField.Builder(
            name = "ageRating",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "number",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "descriptionV2",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "durationInSecondsV2",
            type = GraphQLInt.type
        )
            .build(),
        CompiledField.Builder(
            name = "recentBroadcastDate",
            type = DateTime.type
        )
            .build(),
        CompiledField.Builder(
            name = "digitalRight",
            type = WatchDigitalRight.type
        )
            .selections(__digitalRight)
            .build(),
        CompiledField.Builder(
            name = "episodeSeason",
            type = EpisodeSeasonNavigation.type.notNull()
        )
            .selections(__episodeSeason)
            .build(),
        CompiledField.Builder(
            name = "tier",
            type = Tier.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "watchImages",
            type = WatchImagesEpisode.type.notNull()
        )
            .selections(__watchImages)
            .build(),
        CompiledField.Builder(
            name = "watchImages",
            type = WatchImagesEpisode.type.notNull()
        )
            .selections(__watchImages_alt)
            .build()
    )

    /**
     * The episodes list field takes three arguments, each bound by name to an operation variable
     * of the same name. The result is a non-null list of non-null episodes, so a filter that
     * matches nothing yields an empty list rather than null.
     */
    private val __episodes_alt = listOf(
        CompiledField.Builder(
            name = "episodes",
            type = Episode.type.notNull().list().notNull()
        )
            .arguments(listOf(
                CompiledArgument.Builder(
                    name = "episodeFilter",
                    value = CompiledVariable("episodeFilter")
                )
                    .build(),
                CompiledArgument.Builder(
                    name = "pagination",
                    value = CompiledVariable("pagination")
                )
                    .build(),
                CompiledArgument.Builder(
                    name = "seasonFilter",
                    value = CompiledVariable("seasonFilter")
                )
                    .build()
            ))
            .selections(__episodes)
            .build()
    )

    /**
     * The public root field, format, is found by the variable rrn and contains only the filtered
     * episodes list from __episodes_alt. None of the format's own metadata is requested here.
     */
    val selections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "format",
            type = Format.type.notNull()
        )
            .arguments(listOf(
                CompiledArgument.Builder(
                    name = "id",
                    value = CompiledVariable("rrn")
                )
                    .build()
            ))
            .selections(__episodes_alt)
            .build()
    )
}
