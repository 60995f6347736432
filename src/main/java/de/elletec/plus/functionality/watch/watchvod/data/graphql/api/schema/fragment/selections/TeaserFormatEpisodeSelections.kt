/*
 * Declares an episode teaser: identity and numbering, season navigation, an optional parent
 * format, episode artwork, duration and first air date. The nested lists build from the inside
 * out: __episodeSeason feeds __episodeSeason_, which feeds episodeSeason, and __categoriesV2 feeds
 * __format. Each list is declared above its user because object properties initialize in order.
 * The season fields come from FormatEpisodeSeasonSelections and the artwork from
 * TeaserImagesEpisodeSelections, so edits there reshape this request.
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
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImagesEpisode

object TeaserFormatEpisodeSelections {
    /**
     * The season is polymorphic: its fragment lists AnnualEpisodeSeason and OrdinalEpisodeSeason
     * as possible types. __typename lets the returned type be matched against those, and for any
     * other type only __typename is selected.
     */
    private val __episodeSeason = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("EpisodeSeason", listOf("AnnualEpisodeSeason", "OrdinalEpisodeSeason")).selections(FormatEpisodeSeasonSelections.selections).build()
    )

    /**
     * Selection for the episodeSeason field. It nests __episodeSeason under season, so that list
     * must be initialized first.
     */
    private val __episodeSeason_ = listOf(
        CompiledField.Builder("seasonType", SeasonType.type.notNull()).build(),
        CompiledField.Builder("season", EpisodeSeason.type.notNull()).selections(__episodeSeason).build()
    )

    /**
     * Unlike the format-level categories in TeaserFormatBasicSelections, each category here also
     * carries a required number.
     */
    private val __categoriesV2 = listOf(
        CompiledField.Builder("category", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("number", GraphQLInt.type.notNull()).build()
    )

    /**
     * Applied to the format field, which is nullable, so an episode without a format returns null
     * there and none of these inner fields.
     */
    private val __format = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("formatType", FormatType.type.notNull()).build(),
        CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("categoriesV2", Category.type.notNull().list().notNull()).selections(__categoriesV2).build(),
        CompiledField.Builder("genres", GraphQLString.type.notNull().list().notNull()).build()
    )

    /**
     * Same pattern as the season: __typename plus a fragment whose only possible type is
     * WatchImagesEpisode.
     */
    private val __watchImages = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("WatchImagesEpisode", listOf("WatchImagesEpisode")).selections(TeaserImagesEpisodeSelections.selections).build()
    )

    /**
     * nextEpisodeId, format, durationInSecondsV2 and firstAiredDate are the only nullable fields.
     * Every other field, including ageRating and number, is typed non-null. No field here is
     * aliased.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("seasonId", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("tier", Tier.type.notNull()).build(),
        CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("nextEpisodeId", GraphQLString.type).build(),
        CompiledField.Builder("ageRating", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("number", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("episodeSeason", EpisodeSeasonNavigation.type.notNull()).selections(__episodeSeason_).build(),
        CompiledField.Builder("format", Format.type).selections(__format).build(),
        CompiledField.Builder("watchImages", WatchImagesEpisode.type.notNull()).selections(__watchImages).build(),
        CompiledField.Builder("durationInSecondsV2", GraphQLInt.type).build(),
        CompiledField.Builder("firstAiredDate", DateTime.type).build()
    )
}
