/*
 * Defines an Apollo GraphQL query that fetches one podcast episode by id, together with its cover
 * image at a requested size. An instance holds the two query variables. serializeVariables writes
 * them to JSON through the variables adapter, and adapter() parses the response into the nested
 * Data, PodcastEpisode and related classes. document() returns the query text from the companion
 * object, and rootField() describes the same field selection to the Apollo runtime. id() and
 * name() return fixed identifiers for this operation.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.GetPodcastEpisodeQuery_ResponseAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.GetPodcastEpisodeQuery_VariablesAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections.GetPodcastEpisodeQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormatName
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType

/**
 * podcastEpisodeId fills the id argument of podcastEpisode, while imageSize is only used as the
 * size argument of image.custom.
 */
data class GetPodcastEpisodeQuery(
  val podcastEpisodeId: String,
  val imageSize: ImageFormatName,
) : Query<GetPodcastEpisodeQuery.Data> {
  override fun adapter(): Adapter<Data> = GetPodcastEpisodeQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      GetPodcastEpisodeQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = Companion.document()

  /**
   * Builds the root field "data" on the schema's Query type; its child selections come from
   * GetPodcastEpisodeQuerySelections and must match the fields in document().
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  ).selections(GetPodcastEpisodeQuerySelections.rootFields).build()

  override fun id(): String = "05ddd67767d4f2253c5a4fc52236c2054fbe299608d4b9631bac7aca8414e3c8"

  override fun name(): String = "GetPodcastEpisode"

  data class Podcast(
    val id: String,
    val title: String,
  )

  data class NextEpisode(
    val id: String,
    val title: String,
  )

  data class Custom(
    val url: String,
    val altText: String?,
  )

  data class Image(
    val custom: Custom?,
  )

  /**
   * Only nextEpisode and image are nullable at this level, and below them only custom and altText;
   * every other field is non-null.
   */
  data class PodcastEpisode(
    val contentSource: String,
    val contentType: String,
    val description: String,
    val duration: Int,
    val episodeNumber: Int,
    val id: String,
    val releaseDate: String,
    val title: String,
    val type: MediaType,
    val url: String,
    val mediaTier: MediaTier,
    val canonicalUrl: String,
    val episodeType: EpisodeType,
    val podcast: Podcast,
    val nextEpisode: NextEpisode?,
    val image: Image?,
  )

  /**
   * podcastEpisode is non-null, so a parsed result always contains an episode.
   */
  data class Data(
    val podcastEpisode: PodcastEpisode,
  ) : Query.Data

  companion object {
    /**
     * Each ${'$'} places a literal dollar sign in the text, so Kotlin does not read
     * $podcastEpisodeId or $imageSize as string templates.
     */
    fun document(): String = 
      "query GetPodcastEpisode(${'$'}podcastEpisodeId: ID!, ${'$'}imageSize: ImageFormatName!) { podcastEpisode(id: ${'$'}podcastEpisodeId) { contentSource contentType description duration episodeNumber id releaseDate title type url mediaTier canonicalUrl episodeType podcast { id title } nextEpisode { id title } image { custom(size: ${'$'}imageSize) { url altText } } } }"
  }
}
