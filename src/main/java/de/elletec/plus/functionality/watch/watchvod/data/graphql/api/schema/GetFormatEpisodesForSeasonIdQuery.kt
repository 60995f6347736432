/*
 * Defines a GraphQL query that looks up one season by id and returns its episode count plus one
 * page of its episodes, along with the typed classes the response is parsed into. The client
 * writes the two variables through serializeVariables, sends the text from document(), and turns
 * the reply into a tree of Data, Season, Episode and smaller nested classes through adapter().
 * rootField() gives the client the same selection tree in compiled form, rooted at the schema's
 * Query type. Every class here compares and hashes by value, field by field, so equal queries and
 * equal responses can be matched.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FormatType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PaginationInput
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetFormatEpisodesForSeasonIdQuery_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetFormatEpisodesForSeasonIdQuery_VariablesAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.FormatEpisodeSeason
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.WatchDigitalRight
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections.GetFormatEpisodesForSeasonIdQuerySelections
import kotlinx.datetime.Instant

/**
 * Two instances are equal only when both seasonId and pagination match, so a query with a
 * different page counts as a different operation.
 */
class GetFormatEpisodesForSeasonIdQuery(
  val seasonId: String,
  val pagination: Optional<PaginationInput?>,
) :
  Query<GetFormatEpisodesForSeasonIdQuery.Data> {
  /**
   * Parsing is handed to the response adapter. obj() wraps it so that it reads the response's data
   * object into Data, including the fields pulled in by the two fragments.
   */
  public override fun adapter(): Adapter<Data> = GetFormatEpisodesForSeasonIdQuery_ResponseAdapter.Data.obj()

  /**
   * Both variables are written by the variables adapter. The custom scalar adapters are passed
   * through so that scalar values are encoded the same way they are decoded.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    GetFormatEpisodesForSeasonIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun document(): String = queryText()

  /**
   * The root field is named data and typed as the schema's Query. It carries the compiled
   * selections that mirror queryText field for field, so the two must be changed together.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  )
  .selections(GetFormatEpisodesForSeasonIdQuerySelections.getSelections())
  .build()

  /**
   * This fixed identifier belongs to the exact text in queryText. Editing the text without
   * changing the id puts the two out of step.
   */
  public override fun id(): String = "4aa020cea89005c728d57bd53e6d3777d4f60098280a69d408c3005f63cb225f"

  public override fun name(): String = "GetFormatEpisodesForSeasonId"

  /**
   * Only the two variables are compared, because the operation text and name are the same for
   * every instance of this class.
   */
  public override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if (other !is GetFormatEpisodesForSeasonIdQuery) return false

    if (seasonId != other.seasonId) return false
    if (pagination != other.pagination) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = seasonId.hashCode()
    // This is the usual 31-multiplier hash. Optional.Absent hashes as a single shared object, so
    // queries that leave pagination out differ only by seasonId.
    result = 31* result + pagination.hashCode()
    return result
  }

  public override fun toString(): String = "GetFormatEpisodesForSeasonIdQuery(seasonId=$seasonId, pagination=$pagination)"

  public companion object {
    /**
     * seasonId is declared ID! and pagination is nullable, which matches the constructor types.
     * The two identical watchImages selections merge into one field under GraphQL's field-merging
     * rules, which is why Episode has a single watchImages property. The FormatEpisodeSeason
     * fragment selects year and month on AnnualEpisodeSeason, or titleOverride and ordinal on
     * OrdinalEpisodeSeason.
     */
    public fun queryText(): String = "query GetFormatEpisodesForSeasonId(\$seasonId: ID!, \$pagination: PaginationInput) { season(id: \$seasonId) { numberOfEpisodes episodes(pagination: \$pagination) { id seasonId formatId nextEpisodeId format { title formatType } recentBroadcastDate ageRating title number descriptionV2 durationInSecondsV2 digitalRight { __typename ...WatchDigitalRight } episodeSeason { seasonType season { __typename ...FormatEpisodeSeason } } tier watchImages { default { absoluteUri altText } } watchImages { default { altText absoluteUri } } } } }  fragment WatchDigitalRight on WatchDigitalRight { downloadAvailabilityDays downloadable downloadUsageHours }  fragment FormatEpisodeSeason on EpisodeSeason { __typename ... on AnnualEpisodeSeason { year month } ... on OrdinalEpisodeSeason { titleOverride ordinal } }"
  }

  public class Data(
    public val season: Season,
  ) : Query.Data {
    public override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is Data) return false

      if (season != other.season) return false

      return true
    }

    public override fun hashCode(): Int = season.hashCode()

    public override fun toString(): String = "Data(season=$season)"
  }

  /**
   * numberOfEpisodes is a separate field from the paged episodes list, so it need not equal
   * episodes.size. Entries in the list may be null.
   */
  public class Season(
    public val numberOfEpisodes: Int,
    public val episodes: List<Episode?>,
  ) {
    public override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is Season) return false

      if (numberOfEpisodes != other.numberOfEpisodes) return false
      if (episodes != other.episodes) return false

      return true
    }

    /**
     * For example, numberOfEpisodes 3 with an empty list gives 31 * 3 + 1 = 94, because an empty
     * List hashes to 1.
     */
    public override fun hashCode(): Int {
      var result = numberOfEpisodes
      result = 31* result + episodes.hashCode()
      return result
    }

    public override fun toString(): String = "Season(numberOfEpisodes=$numberOfEpisodes, episodes=$episodes)"
  }

  /**
   * The nullable properties correspond to the fields the query allows to be null.
   * recentBroadcastDate arrives as a kotlinx Instant, so reading it depends on a matching scalar
   * adapter in CustomScalarAdapters.
   */
  public class Episode(
    public val id: String,
    public val seasonId: String,
    public val formatId: String,
    public val nextEpisodeId: String?,
    public val format: Format?,
    public val recentBroadcastDate: Instant?,
    public val ageRating: Int,
    public val title: String,
    public val number: Int,
    public val descriptionV2: String?,
    public val durationInSecondsV2: Int?,
    public val digitalRight: DigitalRight?,
    public val episodeSeason: EpisodeSeason,
    public val tier: Tier,
    public val watchImages: WatchImages,
  ) {
    public override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is Episode) return false

      if (id != other.id) return false
      if (seasonId != other.seasonId) return false
      if (formatId != other.formatId) return false
      if (nextEpisodeId != other.nextEpisodeId) return false
      if (format != other.format) return false
      if (recentBroadcastDate != other.recentBroadcastDate) return false
      if (ageRating != other.ageRating) return false
      if (title != other.title) return false
      if (number != other.number) return false
      if (descriptionV2 != other.descriptionV2) return false
      if (durationInSecondsV2 != other.durationInSecondsV2) return false
      if (digitalRight != other.digitalRight) return false
      if (episodeSeason != other.episodeSeason) return false
      if (tier != other.tier) return false
      if (watchImages != other.watchImages) return false

      return true
    }

    /**
     * Kotlin's hashCode on a nullable receiver returns 0 for null, so nextEpisodeId, format,
     * descriptionV2 and the other nullable fields can be hashed here without null checks.
     */
    public override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31* result + seasonId.hashCode()
      result = 31* result + formatId.hashCode()
      result = 31* result + nextEpisodeId.hashCode()
      result = 31* result + format.hashCode()
      result = 31* result + recentBroadcastDate.hashCode()
      result = 31* result + ageRating.hashCode()
      result = 31* result + title.hashCode()
      result = 31* result + number.hashCode()
      result = 31* result + descriptionV2.hashCode()
      result = 31* result + durationInSecondsV2.hashCode()
      result = 31* result + digitalRight.hashCode()
      result = 31* result + episodeSeason.hashCode()
      result = 31* result + tier.hashCode()
      result = 31* result + watchImages.hashCode()
      return result
    }

    public override fun toString(): String = "Episode(id=$id, seasonId=$seasonId, formatId=$formatId, nextEpisodeId=$nextEpisodeId, format=$format, recentBroadcastDate=$recentBroadcastDate, ageRating=$ageRating, title=$title, number=$number, descriptionV2=$descriptionV2, durationInSecondsV2=$durationInSecondsV2, digitalRight=$digitalRight, episodeSeason=$episodeSeason, tier=$tier, watchImages=$watchImages)"
  }

  public class Format(
    public val title: String,
    public val formatType: FormatType,
  ) {
    public override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is Format) return false

      if (title != other.title) return false
      if (formatType != other.formatType) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = title.hashCode()
      result = 31* result + formatType.hashCode()
      return result
    }

    public override fun toString(): String = "Format(title=$title, formatType=$formatType)"
  }

  /**
   * __typename is selected next to the WatchDigitalRight fragment spread. The fragment's download
   * fields are held in watchDigitalRight, not copied into this class.
   */
  public class DigitalRight(
    public val __typename: String,
    public val watchDigitalRight: WatchDigitalRight,
  ) {
    public override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is DigitalRight) return false

      if (__typename != other.__typename) return false
      if (watchDigitalRight != other.watchDigitalRight) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31* result + watchDigitalRight.hashCode()
      return result
    }

    public override fun toString(): String = "DigitalRight(__typename=$__typename, watchDigitalRight=$watchDigitalRight)"
  }

  /**
   * seasonType and the nested season describe how the episode's season is labelled. Both are
   * non-null for every parsed Episode.
   */
  public class EpisodeSeason(
    public val seasonType: SeasonType,
    public val season: Season1,
  ) {
    public override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is EpisodeSeason) return false

      if (seasonType != other.seasonType) return false
      if (season != other.season) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = seasonType.hashCode()
      result = 31* result + season.hashCode()
      return result
    }

    public override fun toString(): String = "EpisodeSeason(seasonType=$seasonType, season=$season)"
  }

  /**
   * The __typename value decides which inline branch of FormatEpisodeSeason carries data: year and
   * month for AnnualEpisodeSeason, or titleOverride and ordinal for OrdinalEpisodeSeason.
   */
  public class Season1(
    public val __typename: String,
    public val formatEpisodeSeason: FormatEpisodeSeason,
  ) {
    public override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is Season1) return false

      if (__typename != other.__typename) return false
      if (formatEpisodeSeason != other.formatEpisodeSeason) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31* result + formatEpisodeSeason.hashCode()
      return result
    }

    public override fun toString(): String = "Season1(__typename=$__typename, formatEpisodeSeason=$formatEpisodeSeason)"
  }

  /**
   * The wrapper itself is always present on an Episode, but default may be null, so callers must
   * handle a missing image.
   */
  public class WatchImages(
    public val default: Default?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is WatchImages) return false

      if (default != other.default) return false

      return true
    }

    public override fun hashCode(): Int = default.hashCode()

    public override fun toString(): String = "WatchImages(default=$default)"
  }

  /**
   * absoluteUri is required whenever an image is present, while altText may be null. Equality and
   * hashing treat a null altText as a distinct value.
   */
  public class Default(
    public val absoluteUri: String,
    public val altText: String?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is Default) return false

      if (absoluteUri != other.absoluteUri) return false
      if (altText != other.altText) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = absoluteUri.hashCode()
      result = 31* result + altText.hashCode()
      return result
    }

    public override fun toString(): String = "Default(absoluteUri=$absoluteUri, altText=$altText)"
  }
}
