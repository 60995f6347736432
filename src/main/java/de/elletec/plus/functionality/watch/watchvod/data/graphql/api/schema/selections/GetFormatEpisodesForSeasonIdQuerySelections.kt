/*
 * Builds, as a fixed tree of Apollo compiled selections, the shape of a query that reads one
 * season by the variable seasonId, with its episode count and a paginated list of episodes
 * carrying format, rights, season navigation and images. Each private list holds the
 * sub-selections of one object type, and parent fields attach these lists through selections(), so
 * the tree is built from the leaves up. Kotlin initializes the properties of an object in
 * declaration order, so a list must sit above every list that nests it; if it were moved below its
 * user, the builder would receive null at initialization. getSelections returns the finished root
 * list, the same instance on every call.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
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
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Season
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchDigitalRight
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImagesEpisode
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.FormatEpisodeSeasonSelections
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.WatchDigitalRightSelections

object GetFormatEpisodesForSeasonIdQuerySelections {
    /**
     * Short aliases for schema types; only their type property is read, wrapped with notNull()
     * where the schema field is non-nullable.
     */
    private val stringType = GraphQLString
    private val watchImageType = WatchImage
    private val idType = GraphQLID
    private val intType = GraphQLInt
    private val watchImagesEpisodeType = WatchImagesEpisode

    private val formatSelections = listOf(
        CompiledField.Builder("title", this.stringType.type.notNull()).build(),
        CompiledField.Builder("formatType", FormatType.type.notNull()).build(),
    )

    /**
     * __typename is requested next to the fragment so the response carries the concrete type name,
     * which decides whether the WatchDigitalRight fragment's fields apply; those fields come from
     * the shared WatchDigitalRightSelections.
     */
    private val digitalRightSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", this.stringType.type.notNull()).build(),
        CompiledFragment.Builder("WatchDigitalRight", listOf("WatchDigitalRight"))
            .selections(WatchDigitalRightSelections.digitalRightFields)
            .build(),
    )

    /**
     * The EpisodeSeason fragment applies only when __typename is AnnualEpisodeSeason or
     * OrdinalEpisodeSeason; it pulls its fields from the shared FormatEpisodeSeasonSelections.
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

    /**
     * This list and imageFieldsSelections request the same two fields (absoluteUri non-null,
     * altText nullable) in a different order; default itself is nullable, so an episode may come
     * back without a default image.
     */
    private val imageUrlSelections = listOf(
        CompiledField.Builder("absoluteUri", this.stringType.type.notNull()).build(),
        CompiledField.Builder("altText", this.stringType.type).build()
    )

    private val defaultImageSelections = listOf(
        CompiledField.Builder("default", this.watchImageType.type).selections(imageUrlSelections).build()
    )

    private val imageFieldsSelections = listOf(
        CompiledField.Builder("altText", this.stringType.type).build(),
        CompiledField.Builder("absoluteUri", this.stringType.type.notNull()).build()
    )

    private val defaultImageFieldsSelections = listOf(
        CompiledField.Builder("default", this.watchImageType.type).selections(imageFieldsSelections).build()
    )

    /**
     * Ids, ageRating, title, number, tier, episodeSeason and watchImages are wrapped in notNull(),
     * while format, recentBroadcastDate, descriptionV2, durationInSecondsV2, nextEpisodeId and
     * digitalRight may be null in a response.
     */
    private val episodeSelections = listOf(
        CompiledField.Builder("id", this.idType.type.notNull()).build(),
        CompiledField.Builder("seasonId", this.idType.type.notNull()).build(),
        CompiledField.Builder("formatId", this.idType.type.notNull()).build(),
        CompiledField.Builder("nextEpisodeId", this.stringType.type).build(),
        CompiledField.Builder("format", Format.type)
            .selections(formatSelections)
            .build(),
        CompiledField.Builder("recentBroadcastDate", DateTime.type).build(),
        CompiledField.Builder("ageRating", this.intType.type.notNull()).build(),
        CompiledField.Builder("title", this.stringType.type.notNull()).build(),
        CompiledField.Builder("number", this.intType.type.notNull()).build(),
        CompiledField.Builder("descriptionV2", this.stringType.type).build(),
        CompiledField.Builder("durationInSecondsV2", this.intType.type).build(),
        CompiledField.Builder("digitalRight", WatchDigitalRight.type)
            .selections(this.digitalRightSelections)
            .build(),
        CompiledField.Builder("episodeSeason", EpisodeSeasonNavigation.type.notNull()).selections(seasonSelections).build(),
        CompiledField.Builder("tier", Tier.type.notNull()).build(),
        CompiledField.Builder("watchImages", watchImagesEpisodeType.type.notNull()).selections(defaultImageSelections).build(),
        CompiledField.Builder("watchImages", watchImagesEpisodeType.type.notNull()).selections(defaultImageFieldsSelections).build()
    )

    /**
     * episodes is typed [Episode!]!: the list and each of its elements are non-null, though the
     * list may be empty. Its pagination argument is bound to the operation variable pagination, so
     * the caller's variables set the paging.
     */
    private val seasonDetailSelections = listOf(
        CompiledField.Builder("numberOfEpisodes", this.intType.type.notNull()).build(),
        CompiledField.Builder("episodes", Episode.type.notNull().list().notNull())
            .arguments(listOf(CompiledArgument.Builder("pagination", CompiledVariable("pagination")).build()))
            .selections(this.episodeSelections)
            .build()
    )

    /**
     * Root field: season is non-null, and its id argument is bound to the variable seasonId, so
     * the operation must supply that variable.
     */
    private val seasonQuerySelections = listOf(
        CompiledField.Builder("season", Season.type.notNull())
            .arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("seasonId")).build()))
            .selections(this.seasonDetailSelections)
            .build()
    )

    fun getSelections() = this.seasonQuerySelections
}
