/*
 * Describes one GraphQL operation that fetches a page of episodes for one podcast, together with
 * nested classes that hold the parsed reply. The query object carries the five variables.
 * serializeVariables hands them to the variables adapter, document supplies the operation text
 * that declares them, and adapter turns the JSON reply into Data, which nests Podcast, Episodes,
 * Item and their child objects. rootField ties the selection tree to the schema's Query type.
 * Every class compares and hashes by value over all of its fields.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.GetPodcastEpisodesQuery_ResponseAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.GetPodcastEpisodesQuery_VariablesAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections.GetPodcastEpisodesQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormatName
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastEpisodeSort

/**
 * Query to get multiple episodes of a given podcast, sorted by the given sort order
 */
class GetPodcastEpisodesQuery(
  val podcastId: String,
  val take: Int,
  val offset: Int,
  val sort: PodcastEpisodeSort,
  val size: ImageFormatName,
) : Query<GetPodcastEpisodesQuery.Data> {
  /**
   * obj() wraps the Data adapter so it reads a whole JSON object. The reply must follow the
   * selection set in getDocument for the nested classes below to be filled.
   */
  override fun adapter(): Adapter<Data> = GetPodcastEpisodesQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter receives this instance. A new constructor parameter therefore needs
    // matching handling there, and a matching $ declaration in the document text.
    GetPodcastEpisodesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Kept in the companion so the text can be read without building a query instance.
   */
  override fun document(): String = Companion.getDocument()

  override fun rootField(): CompiledField {
    // The root is named data and typed as the schema's Query type. Its children come from the
    // precomputed selections, which should mirror the fields listed in getDocument.
    return CompiledField.Builder(
      "data",
      de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
    ).selections(GetPodcastEpisodesQuerySelections.rootFields).build()
  }

  /**
   * Returns the same fixed string for every instance, whatever the variables. It therefore
   * identifies the operation, not a particular page or image size.
   */
  override fun id(): String = "71a637a7d7651152e7baedc1ffd677bde48184e37e35162fc58640933b85d455"

  /**
   * Matches the name after the query keyword in getDocument.
   */
  override fun name(): String = "GetPodcastEpisodes"

  /**
   * Two queries are equal only when all five variables match. Requests for different pages (offset
   * or take) or image sizes are therefore never equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetPodcastEpisodesQuery) return false
    if (podcastId != other.podcastId) return false
    if (take != other.take) return false
    if (offset != other.offset) return false
    if (sort != other.sort) return false
    if (size != other.size) return false
    return true
  }

  /**
   * Folds the variables in constructor order with multiplier 31, and Int arithmetic wraps silently
   * on overflow. Example: with podcastId hash 1, take 10 and offset 0, the value runs 31*1+10=41,
   * then 31*41+0=1271, before sort and size are folded in.
   */
  override fun hashCode(): Int {
    var result = podcastId.hashCode()
    result = 31 * result + take
    result = 31 * result + offset
    result = 31 * result + sort.hashCode()
    result = 31 * result + size.hashCode()
    return result
  }

  override fun toString(): String {
    return "GetPodcastEpisodesQuery(podcastId=$podcastId, take=$take, offset=$offset, sort=$sort, size=$size)"
  }

  companion object {
    /**
     * Each $ is escaped so the Kotlin string holds literal GraphQL variable names. take, offset
     * and sort go to episodes, while size only picks the custom image rendition. podcast is
     * selected twice on each item, once for id and once for title, and both land in the single
     * Podcast1 class.
     */
    fun getDocument(): String =
        "query GetPodcastEpisodes(\$podcastId: ID!, \$take: Int!, \$offset: Int!, \$sort: PodcastEpisodeSort!, \$size: ImageFormatName!) { podcast(id: \$podcastId) { numberOfEpisodes episodes(take: \$take, offset: \$offset, sort: \$sort) { items { id podcast { id } title description duration episodeNumber url releaseDate mediaTier canonicalUrl episodeType podcast { title } nextEpisode { id title } image { custom(size: \$size) { url altText } } } } } }"
  }

  /**
   * Top of the parsed reply. podcast is declared non-null here.
   */
  class Data(
    /**
     * Podcast with the given podcast id
     */
    val podcast: Podcast,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (podcast != other.podcast) return false
      return true
    }

    override fun hashCode(): Int = podcast.hashCode()

    override fun toString(): String = "Data(podcast=$podcast)"
  }

  /**
   * Podcast with the given podcast id
   */
  class Podcast(
    val numberOfEpisodes: Int,
    val episodes: Episodes,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Podcast) return false
      if (numberOfEpisodes != other.numberOfEpisodes) return false
      if (episodes != other.episodes) return false
      return true
    }

    /**
     * Example: 3 for numberOfEpisodes and an episodes hash of 5 give 31*3+5=98.
     */
    override fun hashCode(): Int {
      var result = numberOfEpisodes
      result = 31 * result + episodes.hashCode()
      return result
    }

    override fun toString(): String =
        "Podcast(numberOfEpisodes=$numberOfEpisodes, episodes=$episodes)"
  }

  /**
   * items holds only the page picked by take and offset. Its size is separate from the
   * numberOfEpisodes field on Podcast.
   */
  class Episodes(
    /**
     * The requested list of epsiodes
     */
    val items: List<Item?>,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Episodes) return false
      if (items != other.items) return false
      return true
    }

    /**
     * Delegates to the list's hash, which depends on element order and on each element's hash. A
     * null entry is allowed, since items is List<Item?>.
     */
    override fun hashCode(): Int = items.hashCode()

    override fun toString(): String = "Episodes(items=$items)"
  }

  /**
   * One episode as returned. releaseDate stays a String, and duration and episodeNumber stay Int
   * with no conversion. Only nextEpisode and image are nullable.
   */
  class Item(
    val id: String,
    val podcast: Podcast1,
    val title: String,
    val description: String,
    val duration: Int,
    val episodeNumber: Int,
    val url: String,
    val releaseDate: String,
    val mediaTier: MediaTier,
    val canonicalUrl: String,
    val episodeType: EpisodeType,
    val nextEpisode: NextEpisode?,
    val image: Image?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Item) return false
      if (id != other.id) return false
      if (podcast != other.podcast) return false
      if (title != other.title) return false
      if (description != other.description) return false
      if (duration != other.duration) return false
      if (episodeNumber != other.episodeNumber) return false
      if (url != other.url) return false
      if (releaseDate != other.releaseDate) return false
      if (mediaTier != other.mediaTier) return false
      if (canonicalUrl != other.canonicalUrl) return false
      if (episodeType != other.episodeType) return false
      if (nextEpisode != other.nextEpisode) return false
      if (image != other.image) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + podcast.hashCode()
      result = 31 * result + title.hashCode()
      result = 31 * result + description.hashCode()
      result = 31 * result + duration
      result = 31 * result + episodeNumber
      result = 31 * result + url.hashCode()
      result = 31 * result + releaseDate.hashCode()
      result = 31 * result + mediaTier.hashCode()
      result = 31 * result + canonicalUrl.hashCode()
      result = 31 * result + episodeType.hashCode()
      // A null nextEpisode or image adds 0, so items lacking them still hash in line with equals.
      result = 31 * result + (nextEpisode?.hashCode() ?: 0)
      result = 31 * result + (image?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Item(id=$id, podcast=$podcast, title=$title, description=$description, duration=$duration, episodeNumber=$episodeNumber, url=$url, releaseDate=$releaseDate, mediaTier=$mediaTier, canonicalUrl=$canonicalUrl, episodeType=$episodeType, nextEpisode=$nextEpisode, image=$image)"
    }
  }

  /**
   * Merges the two podcast selections made on each item: the one asking for id and the one asking
   * for title.
   */
  class Podcast1(
    val id: String,
    /**
     * The podcast title
     */
    val title: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Podcast1) return false
      if (id != other.id) return false
      if (title != other.title) return false
      return true
    }

    /**
     * Example: an id hash of 2 and a title hash of 7 give 31*2+7=69.
     */
    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + title.hashCode()
      return result
    }

    override fun toString(): String = "Podcast1(id=$id, title=$title)"
  }

  /**
   * Holds only the id and title of the following episode, matching the nextEpisode selection. The
   * whole object is null on Item when absent.
   */
  class NextEpisode(
    val id: String,
    val title: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NextEpisode) return false
      if (id != other.id) return false
      if (title != other.title) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + title.hashCode()
      return result
    }

    override fun toString(): String = "NextEpisode(id=$id, title=$title)"
  }

  /**
   * Wraps the rendition requested with the size variable. custom itself may be null even when
   * image is present.
   */
  class Image(
    val custom: Custom?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Image) return false
      if (custom != other.custom) return false
      return true
    }

    /**
     * A null custom hashes to 0, consistent with two Images holding null custom being equal.
     */
    override fun hashCode(): Int = custom?.hashCode() ?: 0

    override fun toString(): String = "Image(custom=$custom)"
  }

  /**
   * url is declared non-null while altText may be null. Two null altText values count as equal.
   */
  class Custom(
    /**
     * URL to get the asset
     */
    val url: String,
    val altText: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Custom) return false
      if (url != other.url) return false
      if (altText != other.altText) return false
      return true
    }

    override fun hashCode(): Int {
      var result = url.hashCode()
      // A null altText adds 0, so only the url hash remains. Example: a url hash of 4 with null
      // altText gives 31*4+0=124.
      result = 31 * result + (altText?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Custom(url=$url, altText=$altText)"
  }
}
