/*
 * Describes the response shape of a query that loads a single Episode, identified by the variable
 * rrn, with its format title, digital right, season navigation and default image. The private
 * lists are composed upward into selections and are declared in dependency order, because object
 * properties initialize from top to bottom. Two nested parts reuse lists from the fragment
 * selections package, WatchDigitalRightSelections.digitalRightFields and
 * FormatEpisodeSeasonSelections.selections. The fields fetched for digital rights and seasons
 * therefore change whenever those lists change.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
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
 * A singleton whose lists are built once, on first initialization, and then shared.
 */
object GetFormatEpisodeQuerySelections {
    /**
     * Only title and formatType of the parent format are read. The format field is nullable in
     * __episode, so both values may be missing together.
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
     * __typename lets the parser match the digitalRight object against the WatchDigitalRight
     * condition before it reads the shared digitalRightFields. The digitalRight field is nullable,
     * so an episode may come without one.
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
     * The EpisodeSeason condition lists two concrete types, so the fragment's fields are read
     * whenever __typename is AnnualEpisodeSeason or OrdinalEpisodeSeason. An object of any other
     * type yields only __typename.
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
     * seasonType and season are both non-null, so every episode response carries a season type and
     * a season object resolved through __season.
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
     * Fields of the default episode image. The absoluteUri field is required; altText is optional.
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
     * An episode's images expose only the single default slot. That slot is nullable even though
     * watchImages itself is not.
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
     * Field set of the episode. The id, seasonId and formatId fields are required IDs. Unlike
     * them, nextEpisodeId is typed as a nullable String rather than GraphQLID. The fields
     * descriptionV2, recentBroadcastDate and durationInSecondsV2 may all be null, and
     * recentBroadcastDate uses the schema's DateTime scalar.
     */
    private val __episode = listOf(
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
            name = "format",
            type = Format.type
        )
            .selections(__format)
            .build(),
        CompiledField.Builder(
            name = "nextEpisodeId",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "ageRating",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "descriptionV2",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "number",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "recentBroadcastDate",
            type = DateTime.type
        )
            .build(),
        CompiledField.Builder(
            name = "durationInSecondsV2",
            type = GraphQLInt.type
        )
            .build(),
        CompiledField.Builder(
            name = "digitalRight",
            type = WatchDigitalRight.type
        )
            .selections(__digitalRight)
            .build(),
        CompiledField.Builder(
            name = "tier",
            type = Tier.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "episodeSeason",
            type = EpisodeSeasonNavigation.type.notNull()
        )
            .selections(__episodeSeason)
            .build(),
        CompiledField.Builder(
            name = "watchImages",
            type = WatchImagesEpisode.type.notNull()
        )
            .selections(__watchImages)
            .build()
    )

    /**
     * The public root field, episode, has its id argument bound by name to the operation variable
     * rrn. Its non-null type means the response is expected to contain an episode object.
     */
    val selections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "episode",
            type = Episode.type.notNull()
        )
            .arguments(listOf(
                CompiledArgument.Builder(
                    name = "id",
                    value = CompiledVariable("rrn")
                )
                    .build()
            ))
            .selections(__episode)
            .build()
    )
}
