/*
 * Lists, as Apollo compiled selections, the fields read for an episode in a continue-watching
 * teaser: identifiers, numbers, an optional next episode, a season whose shape depends on its
 * type, an optional parent format and timing data. Two selection sets from other objects are
 * reused, FormatEpisodeSeasonSelections for the season and TeaserImagesSelections for the format's
 * images, each reached through a fragment gated on __typename. The private lists chain upward to
 * selections, so each must be declared above its first user because object properties initialize
 * in source order.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.Category
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DateTime
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeSeason
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeSeasonNavigation
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Format
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FormatType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImages

internal object TeaserContinueFormatEpisodeSelections {
    /**
     * season is an abstract EpisodeSeason, so __typename is read here, and the fragment lists both
     * concrete types as possibleTypes. FormatEpisodeSeasonSelections then selects __typename
     * again, under the same key, and adds its per-type fragments. An AnnualEpisodeSeason ends up
     * with year and month, an OrdinalEpisodeSeason with titleOverride and ordinal.
     */
    private val episodeSeason: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "EpisodeSeason",
                possibleTypes = listOf("AnnualEpisodeSeason", "OrdinalEpisodeSeason")
            ).selections(
                selections = FormatEpisodeSeasonSelections.selections
            ).build()
        )

    /**
     * Both fields are non-null, so every episodeSeason value carries a seasonType and a season
     * with its type-dependent fields.
     */
    private val episodeSeasonNavigation: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                name = "seasonType",
                type = SeasonType.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "season",
                type = EpisodeSeason.type.notNull()
            ).selections(
                selections = episodeSeason
            ).build()
        )

    private val categoryFields: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                name = "category",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "number",
                type = GraphQLInt.type.notNull()
            ).build()
        )

    /**
     * The container type is fixed to WatchImages, yet __typename is still selected and the fields
     * arrive only through a fragment whose possibleTypes names that single type. Which fields that
     * adds is set by TeaserImagesSelections.
     */
    private val watchImages: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "WatchImages",
                possibleTypes = listOf("WatchImages")
            ).selections(
                selections = TeaserImagesSelections.selections
            ).build()
        )

    /**
     * Read only when format is non-null. By GraphQL's null rules, a null in any of these non-null
     * fields, such as title, nulls the whole format, since format is the nearest nullable parent,
     * while the episode itself is kept.
     */
    private val format: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                name = "id",
                type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "formatType",
                type = FormatType.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "title",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "categoriesV2",
                type = Category.type.notNull().list().notNull()
            ).selections(
                selections = categoryFields
            ).build(),
            CompiledField.Builder(
                name = "watchImages",
                type = WatchImages.type.notNull()
            ).selections(
                selections = watchImages
            ).build(),
            CompiledField.Builder(
                name = "genres",
                type = GraphQLString.type.notNull().list().notNull()
            ).build()
        )

    /**
     * nextEpisodeId is a nullable String, not an ID like id and seasonId, so it may be null.
     * durationInSecondsV2 and firstAiredDate are the other nullable fields. Each remaining field
     * is non-null, so a null in, say, number nulls the nearest nullable parent outside this
     * selection.
     */
    val selections: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                name = "id",
                type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "seasonId",
                type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "tier",
                type = Tier.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "title",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(name = "nextEpisodeId", type = GraphQLString.type).build(),
            CompiledField.Builder(
                name = "ageRating",
                type = GraphQLInt.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "number",
                type = GraphQLInt.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "episodeSeason",
                type = EpisodeSeasonNavigation.type.notNull()
            ).selections(
                selections = episodeSeasonNavigation
            ).build(),
            CompiledField.Builder(
                name = "format",
                type = Format.type
            ).selections(
                selections = format
            ).build(),
            CompiledField.Builder(
                name = "durationInSecondsV2",
                type = GraphQLInt.type
            ).build(),
            CompiledField.Builder(
                name = "firstAiredDate",
                type = DateTime.type
            ).build()
        )
}
