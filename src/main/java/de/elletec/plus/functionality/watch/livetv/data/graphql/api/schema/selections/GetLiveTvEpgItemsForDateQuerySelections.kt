/*
 * Describes a query that loads one station's EPG items for a date. The public selections reach
 * liveTvStationV2 with the stationId variable, then epgsForDate with the date variable, then
 * per-item fields. Each item ends in a vodMetadata branch that is split by __typename into Episode
 * and Movie fragments. Episode seasons are split again into annual and ordinal kinds. The private
 * lists come leaves first, because Kotlin initializes object properties in declaration order and a
 * parent built before its child would hold null.
 */
package de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.DateTime
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpgItem
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpgType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeSeason
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeSeasonNavigation
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Format
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveTvStation
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.VodMetadata
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImages

// Compiled selection set of the query for a station's EPG items on a given date.
internal object GetLiveTvEpgItemsForDateQuerySelections {
  /**
   * Only absoluteUri is read under the Episode format's landscape artwork.
   */
  private val artworkLandscape: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "absoluteUri",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Same shape as artworkLandscape, attached to the Episode format's portrait artwork.
   */
  private val artworkPortrait: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "absoluteUri",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Both artwork fields are nullable WatchImage, so either can be null on its own while the
   * enclosing watchImages object is required.
   */
  private val watchImages: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "artworkLandscape",
      type = WatchImage.type
    ).selections(artworkLandscape).build(),
    CompiledField.Builder(
      name = "artworkPortrait",
      type = WatchImage.type
    ).selections(artworkPortrait).build()
  )

  /**
   * Selections under an Episode's format. id, title and watchImages are all required whenever
   * format itself is non-null.
   */
  private val format: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "watchImages",
      type = WatchImages.type.notNull()
    ).selections(watchImages).build()
  )

  /**
   * Read only when a season's __typename is AnnualEpisodeSeason; month and year are required
   * integers.
   */
  private val AnnualEpisodeSeason: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "month",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "year",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Read only when a season's __typename is OrdinalEpisodeSeason; ordinal is required and
   * titleOverride may be null.
   */
  private val OrdinalEpisodeSeason: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ordinal",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "titleOverride",
      type = GraphQLString.type
    ).build()
  )

  /**
   * __typename picks the fragment. A season of type "AnnualEpisodeSeason" yields month and year,
   * and one of type "OrdinalEpisodeSeason" yields ordinal and titleOverride. Any other type yields
   * only __typename.
   */
  private val season: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AnnualEpisodeSeason",
      possibleTypes = listOf("AnnualEpisodeSeason")
    ).selections(AnnualEpisodeSeason).build(),
    CompiledFragment.Builder(
      typeCondition = "OrdinalEpisodeSeason",
      possibleTypes = listOf("OrdinalEpisodeSeason")
    ).selections(OrdinalEpisodeSeason).build()
  )

  /**
   * Wraps season under episodeSeason. Both levels are typed non-null, so every Episode is expected
   * to carry a season.
   */
  private val episodeSeason: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "season",
      type = EpisodeSeason.type.notNull()
    ).selections(season).build()
  )

  /**
   * id, ageRating, tier, title and number are required. format is nullable, and when it is null
   * none of its artwork is read. episodeSeason is always expected.
   */
  private val onEpisode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ageRating",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "tier",
      type = Tier.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "number",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "format",
      type = Format.type
    ).selections(format).build(),
    CompiledField.Builder(
      name = "episodeSeason",
      type = EpisodeSeasonNavigation.type.notNull()
    ).selections(episodeSeason).build()
  )

  /**
   * Same shape as artworkLandscape, but used under Movie's own watchImages. The 1-suffixed lists
   * keep the Movie path apart from the Episode format path.
   */
  private val artworkLandscape1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "absoluteUri",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Portrait counterpart of artworkLandscape1 under Movie's watchImages.
   */
  private val artworkPortrait1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "absoluteUri",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Mirrors watchImages field for field, but is built from the 1-suffixed leaf lists.
   */
  private val watchImages1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "artworkLandscape",
      type = WatchImage.type
    ).selections(artworkLandscape1).build(),
    CompiledField.Builder(
      name = "artworkPortrait",
      type = WatchImage.type
    ).selections(artworkPortrait1).build()
  )

  /**
   * Movie has the same required id, ageRating, tier and title as Episode, but no number, format or
   * season. watchImages sits directly on the movie.
   */
  private val onMovie: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ageRating",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "tier",
      type = Tier.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "watchImages",
      type = WatchImages.type.notNull()
    ).selections(watchImages1).build()
  )

  /**
   * A vodMetadata with __typename "Movie" reads onMovie and one with "Episode" reads onEpisode.
   * Any other type leaves only __typename.
   */
  private val vodMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Episode",
      possibleTypes = listOf("Episode")
    ).selections(onEpisode).build(),
    CompiledFragment.Builder(
      typeCondition = "Movie",
      possibleTypes = listOf("Movie")
    ).selections(onMovie).build()
  )

  /**
   * pwKey uses a CustomScalarType declared inline, with the GraphQL name "Long" mapped to
   * kotlin.Long. Unlike EpgDataSelections, vodMetadata here has no include condition and is always
   * requested.
   */
  private val epgsForDate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pwKey",
      type = com.apollographql.apollo3.api.CustomScalarType("Long", "kotlin.Long").notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "imageUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = EpgType.type
    ).build(),
    CompiledField.Builder(
      name = "startPublished",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "endPublished",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "vodMetadata",
      type = VodMetadata.type
    ).selections(vodMetadata).build()
  )

  /**
   * The date argument reads the operation variable "date". The result is typed [EpgItem!]!, so the
   * list is never null and holds no null items, though it may be empty.
   */
  private val liveTvStation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "epgsForDate",
      type = EpgItem.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "date",
        value = CompiledVariable("date")
      ).build()
    )).selections(epgsForDate).build()
  )

   /**
    * The schema field liveTvStationV2 is aliased to liveTvStation, and its id argument reads the
    * variable named stationId, not id. LiveTvStation is nullable here, so the station may come
    * back null, and then nothing beneath it is read.
    */
   val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "liveTvStationV2",
      type = LiveTvStation.type
    ).alias("liveTvStation").arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("stationId")
      ).build()
    )).selections(liveTvStation).build()
  )
}
