/*
 * Defines an Apollo Kotlin GraphQL query that fetches the programme guide entries of one live TV
 * station for one calendar date, together with the typed response model it parses into. On the
 * request side, the variables adapter writes `date` and `stationId` as JSON variables, and
 * `document()` supplies the query text. `rootField()` ties the operation to its compiled selection
 * set. On the response side, the response adapter builds a tree from `Data` to `LiveTvStation` to
 * a list of `EpgsForDate`, each with optional `VodMetadata` whose `__typename` decides whether the
 * `onEpisode` or `onMovie` branch is filled. Every class overrides `equals`, `hashCode` and
 * `toString` over its constructor fields, so instances compare by value rather than identity.
 */
package de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpgType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.adapter.GetLiveTvEpgItemsForDateQuery_ResponseAdapter
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.adapter.GetLiveTvEpgItemsForDateQuery_VariablesAdapter
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.selections.GetLiveTvEpgItemsForDateQuerySelections

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate

/**
 * Both constructor values become the non-null query variables `$date: Date!` and `$stationId:
 * ID!`, so a query cannot be built without a date and a station id.
 */
@Suppress("NAME_SHADOWING")
class GetLiveTvEpgItemsForDateQuery(
  val date: LocalDate,
  val stationId: String,
) : Query<GetLiveTvEpgItemsForDateQuery.Data> {
  /**
   * `obj()` wraps the nested `Data` adapter as an object adapter, so parsing starts at the
   * response's data object and descends through the nested classes below.
   */
  override fun adapter(): Adapter<Data> = GetLiveTvEpgItemsForDateQuery_ResponseAdapter.Data.obj()

  /**
   * Writes `date` and `stationId` as the variables JSON. The client's custom scalar adapters are
   * passed through so the `LocalDate` can be written for the `Date` scalar.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = GetLiveTvEpgItemsForDateQuery_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  /**
   * The text comes from the companion so that it is also available without a query instance; every
   * instance returns the same string regardless of its variables.
   */
  override fun document(): String = queryDocument()

  /**
   * The schema's `Query` type is written fully qualified because the simple name `Query` here
   * already means the imported Apollo interface this class implements. The compiled field carries
   * the selection set that Apollo's normalized cache uses to read and write this operation.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder("data",
        de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type)
      .selections(GetLiveTvEpgItemsForDateQuerySelections.selections)
      .build()
  }

  /**
   * A constant identifier that does not depend on `date` or `stationId`. Apollo uses the operation
   * id for persisted-query lookups, so it has to stay in step with the text returned by
   * `queryDocument()`.
   */
  override fun id(): String = "ecdec59b7ccea9ab296cba4826c3c14aea59953f8c47f83335bb71c1a1869783"

  /**
   * Matches the operation name written at the start of the query text.
   */
  override fun name(): String = "GetLiveTvEpgItemsForDate"

  /**
   * Two queries are equal when both `date` and `stationId` match. For example, the same station on
   * two different dates gives unequal queries.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetLiveTvEpgItemsForDateQuery) return false

    if (date != other.date) return false
    if (stationId != other.stationId) return false

    return true
  }

  /**
   * Combines the two variable hashes with the usual multiplier of 31, so any queries that are
   * equal by `equals` hash alike.
   */
  override fun hashCode(): Int {
    var result = date.hashCode()
    result = 31 * result + stationId.hashCode()
    return result
  }

  override fun toString(): String =
      "GetLiveTvEpgItemsForDateQuery(date=$date, stationId=$stationId)"

  /**
   * `liveTvStation` is nullable, so callers must handle a response in which the station field
   * comes back null.
   */
  class Data(
    val liveTvStation: LiveTvStation?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (liveTvStation != other.liveTvStation) return false

      return true
    }

    /**
     * On a nullable receiver, Kotlin's `Any?.hashCode()` returns 0 for null, so a `Data` with no
     * station hashes to 0.
     */
    override fun hashCode(): Int = liveTvStation.hashCode()

    override fun toString(): String = "Data(liveTvStation=$liveTvStation)"
  }

  /**
   * The list itself is never null, but it may be empty when the station has no entries for the
   * requested date.
   */
  class LiveTvStation(
    val epgsForDate: List<EpgsForDate>,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LiveTvStation) return false

      if (epgsForDate != other.epgsForDate) return false

      return true
    }

    override fun hashCode(): Int = epgsForDate.hashCode()

    override fun toString(): String = "LiveTvStation(epgsForDate=$epgsForDate)"
  }

  /**
   * One guide entry. The title and both publish instants are always present, while the image, type
   * and VOD link may each be null.
   */
  class EpgsForDate(
    val pwKey: Long,
    val title: String,
    val imageUrl: String?,
    val type: EpgType?,
    val startPublished: Instant,
    val endPublished: Instant,
    val vodMetadata: VodMetadata?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EpgsForDate) return false

      if (pwKey != other.pwKey) return false
      if (title != other.title) return false
      if (imageUrl != other.imageUrl) return false
      if (type != other.type) return false
      if (startPublished != other.startPublished) return false
      if (endPublished != other.endPublished) return false
      if (vodMetadata != other.vodMetadata) return false

      return true
    }

    /**
     * Each nullable field contributes 0 when absent. For example, two entries that differ only in
     * `imageUrl` being null versus set will almost always hash differently.
     */
    override fun hashCode(): Int {
      var result = pwKey.hashCode()
      result = 31 * result + title.hashCode()
      result = 31 * result + (imageUrl?.hashCode() ?: 0)
      result = 31 * result + (type?.hashCode() ?: 0)
      result = 31 * result + startPublished.hashCode()
      result = 31 * result + endPublished.hashCode()
      result = 31 * result + (vodMetadata?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "EpgsForDate(pwKey=$pwKey, title=$title, imageUrl=$imageUrl, type=$type, startPublished=$startPublished, endPublished=$endPublished, vodMetadata=$vodMetadata)"
  }

  /**
   * The server's `__typename` is always present. `onEpisode` is set only when the type matches
   * `Episode`, and `onMovie` only when it matches `Movie`. For any other type both stay null.
   */
  class VodMetadata(
    val __typename: String,
    val onEpisode: OnEpisode?,
    val onMovie: OnMovie?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is VodMetadata) return false

      if (__typename != other.__typename) return false
      if (onEpisode != other.onEpisode) return false
      if (onMovie != other.onMovie) return false

      return true
    }

    /**
     * Hashes the type name first, then each fragment branch, with 0 standing in for an absent
     * branch.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onEpisode?.hashCode() ?: 0)
      result = 31 * result + (onMovie?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "VodMetadata(__typename=$__typename, onEpisode=$onEpisode, onMovie=$onMovie)"
  }

  /**
   * Fields of the `Episode` fragment. `format` is the only nullable field here, so `episodeSeason`
   * and `tier` can be used without null checks.
   */
  class OnEpisode(
    val id: String,
    val ageRating: Int,
    val tier: Tier,
    val title: String,
    val number: Int,
    val format: Format?,
    val episodeSeason: EpisodeSeason,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnEpisode) return false

      if (id != other.id) return false
      if (ageRating != other.ageRating) return false
      if (tier != other.tier) return false
      if (title != other.title) return false
      if (number != other.number) return false
      if (format != other.format) return false
      if (episodeSeason != other.episodeSeason) return false

      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + ageRating.hashCode()
      result = 31 * result + tier.hashCode()
      result = 31 * result + title.hashCode()
      result = 31 * result + number.hashCode()
      result = 31 * result + (format?.hashCode() ?: 0)
      result = 31 * result + episodeSeason.hashCode()
      return result
    }

    override fun toString(): String =
        "OnEpisode(id=$id, ageRating=$ageRating, tier=$tier, title=$title, number=$number, format=$format, episodeSeason=$episodeSeason)"
  }

  /**
   * The episode's format, with its id, title and image set. The image set object is always
   * present, though each artwork inside it may be null.
   */
  class Format(
    val id: String,
    val title: String,
    val watchImages: WatchImages,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Format) return false

      if (id != other.id) return false
      if (title != other.title) return false
      if (watchImages != other.watchImages) return false

      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + title.hashCode()
      result = 31 * result + watchImages.hashCode()
      return result
    }

    override fun toString(): String = "Format(id=$id, title=$title, watchImages=$watchImages)"
  }

  /**
   * Landscape and portrait artwork are independent and either or both may be null, so callers must
   * not assume a fallback exists.
   */
  class WatchImages(
    val artworkLandscape: ArtworkLandscape?,
    val artworkPortrait: ArtworkPortrait?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is WatchImages) return false

      if (artworkLandscape != other.artworkLandscape) return false
      if (artworkPortrait != other.artworkPortrait) return false

      return true
    }

    /**
     * A `WatchImages` with both artworks null hashes to 0.
     */
    override fun hashCode(): Int {
      var result = artworkLandscape?.hashCode() ?: 0
      result = 31 * result + (artworkPortrait?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "WatchImages(artworkLandscape=$artworkLandscape, artworkPortrait=$artworkPortrait)"
  }

  class ArtworkLandscape(
    val absoluteUri: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ArtworkLandscape) return false

      if (absoluteUri != other.absoluteUri) return false

      return true
    }

    override fun hashCode(): Int = absoluteUri.hashCode()

    override fun toString(): String = "ArtworkLandscape(absoluteUri=$absoluteUri)"
  }

  class ArtworkPortrait(
    val absoluteUri: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ArtworkPortrait) return false

      if (absoluteUri != other.absoluteUri) return false

      return true
    }

    override fun hashCode(): Int = absoluteUri.hashCode()

    override fun toString(): String = "ArtworkPortrait(absoluteUri=$absoluteUri)"
  }

  /**
   * Wraps the season, which is always present for an episode.
   */
  class EpisodeSeason(
    val season: Season,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EpisodeSeason) return false

      if (season != other.season) return false

      return true
    }

    override fun hashCode(): Int = season.hashCode()

    override fun toString(): String = "EpisodeSeason(season=$season)"
  }

  /**
   * Follows the same pattern as `VodMetadata`. `onAnnualEpisodeSeason` is set for an
   * `AnnualEpisodeSeason` type and `onOrdinalEpisodeSeason` for an `OrdinalEpisodeSeason` type,
   * and both are null for any other type.
   */
  class Season(
    val __typename: String,
    val onAnnualEpisodeSeason: OnAnnualEpisodeSeason?,
    val onOrdinalEpisodeSeason: OnOrdinalEpisodeSeason?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Season) return false

      if (__typename != other.__typename) return false
      if (onAnnualEpisodeSeason != other.onAnnualEpisodeSeason) return false
      if (onOrdinalEpisodeSeason != other.onOrdinalEpisodeSeason) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onAnnualEpisodeSeason?.hashCode() ?: 0)
      result = 31 * result + (onOrdinalEpisodeSeason?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Season(__typename=$__typename, onAnnualEpisodeSeason=$onAnnualEpisodeSeason, onOrdinalEpisodeSeason=$onOrdinalEpisodeSeason)"
  }

  /**
   * Month and year are taken as the server sends them, with no range check in this class.
   */
  class OnAnnualEpisodeSeason(
    val month: Int,
    val year: Int,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnAnnualEpisodeSeason) return false

      if (month != other.month) return false
      if (year != other.year) return false

      return true
    }

    override fun hashCode(): Int {
      var result = month.hashCode()
      result = 31 * result + year.hashCode()
      return result
    }

    override fun toString(): String = "OnAnnualEpisodeSeason(month=$month, year=$year)"
  }

  /**
   * `titleOverride` is optional, while `ordinal` is always present.
   */
  class OnOrdinalEpisodeSeason(
    val ordinal: Int,
    val titleOverride: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnOrdinalEpisodeSeason) return false

      if (ordinal != other.ordinal) return false
      if (titleOverride != other.titleOverride) return false

      return true
    }

    override fun hashCode(): Int {
      var result = ordinal.hashCode()
      result = 31 * result + (titleOverride?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "OnOrdinalEpisodeSeason(ordinal=$ordinal, titleOverride=$titleOverride)"
  }

  /**
   * Fields of the `Movie` fragment. Its images use `WatchImages1`, a separate class from the
   * episode's `WatchImages`, so the two never compare equal even with identical URIs, because each
   * `equals` checks its own type.
   */
  class OnMovie(
    val id: String,
    val ageRating: Int,
    val tier: Tier,
    val title: String,
    val watchImages: WatchImages1,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnMovie) return false

      if (id != other.id) return false
      if (ageRating != other.ageRating) return false
      if (tier != other.tier) return false
      if (title != other.title) return false
      if (watchImages != other.watchImages) return false

      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + ageRating.hashCode()
      result = 31 * result + tier.hashCode()
      result = 31 * result + title.hashCode()
      result = 31 * result + watchImages.hashCode()
      return result
    }

    override fun toString(): String =
        "OnMovie(id=$id, ageRating=$ageRating, tier=$tier, title=$title, watchImages=$watchImages)"
  }

  /**
   * Has the same shape as `WatchImages` but belongs to the movie branch, and either artwork may be
   * null.
   */
  class WatchImages1(
    val artworkLandscape: ArtworkLandscape1?,
    val artworkPortrait: ArtworkPortrait1?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is WatchImages1) return false

      if (artworkLandscape != other.artworkLandscape) return false
      if (artworkPortrait != other.artworkPortrait) return false

      return true
    }

    override fun hashCode(): Int {
      var result = artworkLandscape?.hashCode() ?: 0
      result = 31 * result + (artworkPortrait?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "WatchImages1(artworkLandscape=$artworkLandscape, artworkPortrait=$artworkPortrait)"
  }

  /**
   * Landscape artwork URI for the movie branch. It is distinct from `ArtworkLandscape`, so the two
   * never compare equal.
   */
  class ArtworkLandscape1(
    val absoluteUri: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ArtworkLandscape1) return false

      if (absoluteUri != other.absoluteUri) return false

      return true
    }

    override fun hashCode(): Int = absoluteUri.hashCode()

    override fun toString(): String = "ArtworkLandscape1(absoluteUri=$absoluteUri)"
  }

  /**
   * Portrait artwork URI for the movie branch. It is distinct from `ArtworkPortrait` for the same
   * reason.
   */
  class ArtworkPortrait1(
    val absoluteUri: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ArtworkPortrait1) return false

      if (absoluteUri != other.absoluteUri) return false

      return true
    }

    override fun hashCode(): Int = absoluteUri.hashCode()

    override fun toString(): String = "ArtworkPortrait1(absoluteUri=$absoluteUri)"
  }

  /**
   * Holds the query text so it can be shared without creating a query instance.
   */
  companion object {
    /**
     * The field `liveTvStationV2` is aliased to `liveTvStation` so that the response key matches
     * `Data`'s property. Any field added to or removed from this text also needs matching changes
     * in the selections and response adapter and in the classes above, otherwise parsing and the
     * cache will disagree with the server's response.
     */
    fun queryDocument(): String = "query GetLiveTvEpgItemsForDate(\$date: Date!, \$stationId: ID!) " +
        "{ liveTvStation: liveTvStationV2(id: \$stationId) { epgsForDate(date: \$date) " +
        "{ pwKey title imageUrl type startPublished endPublished vodMetadata { __typename ... on Episode " +
        "{ id " +
        "ageRating " +
        "tier " +
        "title " +
        "number " +
        "format { id title watchImages { artworkLandscape { absoluteUri } artworkPortrait { absoluteUri } } } " +
        "episodeSeason " +
        "{ season { __typename " +
        "... on AnnualEpisodeSeason { month year } ... on OrdinalEpisodeSeason { ordinal titleOverride } } } } " +
        "... on Movie { id ageRating tier title watchImages { artworkLandscape { absoluteUri } " +
        "artworkPortrait { absoluteUri } } } } } } }"
  }
}
