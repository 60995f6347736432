/*
 * Defines a GraphQL query that fetches one podcast's first free episode, picked by a sort order,
 * with the episode image requested at a given format size. Apollo sends the text from document()
 * with variables written by serializeVariables, then reads the JSON response through adapter()
 * into the nested Data classes. rootField attaches the same selections to the schema's Query type.
 * The nested classes mirror the query text field for field, so the two must change together.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.GetFirstFreePodcastEpisodeBySortOrderQuery_ResponseAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.GetFirstFreePodcastEpisodeBySortOrderQuery_VariablesAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections.GetFirstFreePodcastEpisodeBySortOrderQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormatName
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastEpisodeSort

/**
 * The three properties fill $podcastId, $episodeImageSize and $sort; as a data class, two queries
 * with equal arguments compare equal.
 */
data class GetFirstFreePodcastEpisodeBySortOrderQuery(
  val podcastId: String,
  val episodeImageSize: ImageFormatName,
  val sort: PodcastEpisodeSort
) : Query<GetFirstFreePodcastEpisodeBySortOrderQuery.Data> {

  override fun document(): String = getQueryText()

  override fun name(): String = "GetFirstFreePodcastEpisodeBySortOrder"

  override fun adapter(): Adapter<Data> = GetFirstFreePodcastEpisodeBySortOrderQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  )
    .selections(GetFirstFreePodcastEpisodeBySortOrderQuerySelections.selections)
    .build()

  override fun id(): String = "a917f95935ac1817a2e91bd013159d92ca7036d53c4ea3cd4df490debb77c330"

  /**
   * Delegates to the variables adapter, which writes the three constructor properties as the
   * query's JSON variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = GetFirstFreePodcastEpisodeBySortOrderQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  data class Data(
    val podcast: Podcast
  ) : Query.Data

  /**
   * firstFreeEpisode is nullable, so callers must handle a podcast for which the response returns
   * no free episode.
   */
  data class Podcast(
    val firstFreeEpisode: FirstFreeEpisode?
  )

  data class FirstFreeEpisode(
    val id: String,
    val description: String,
    val duration: Int,
    val releaseDate: String,
    val episodeNumber: Int,
    val title: String,
    val url: String,
    val podcast: Podcast1,
    val image: Image?,
    val episodeType: EpisodeType,
    val canonicalUrl: String,
    val contentSource: String,
    val mediaTier: MediaTier,
    val nextEpisode: NextEpisode?
  )

  /**
   * Named Podcast1 because Podcast is already taken by the top-level selection, which has
   * different fields.
   */
  data class Podcast1(
    val id: String
  )

  data class Image(
    val custom: Custom?
  )

  data class Custom(
    val url: String,
    val altText: String?
  )

  data class NextEpisode(
    val id: String,
    val title: String
  )

  companion object {
    /**
     * Each $ is written as ${'$'} because a bare $ would start a Kotlin string template;
     * $episodeImageSize is used only as the size argument of image.custom.
     */
    fun getQueryText(): String = "query GetFirstFreePodcastEpisodeBySortOrder(${'$'}podcastId: ID!, ${'$'}episodeImageSize: ImageFormatName!, ${'$'}sort: PodcastEpisodeSort!) { podcast(id: ${'$'}podcastId) { firstFreeEpisode(sort: ${'$'}sort) { id description duration releaseDate episodeNumber title url podcast { id } image { custom(size: ${'$'}episodeImageSize) { url altText } } episodeType canonicalUrl contentSource mediaTier nextEpisode { id title } } } }"
  }
}
