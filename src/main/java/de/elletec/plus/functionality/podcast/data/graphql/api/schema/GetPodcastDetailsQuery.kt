/*
 * Describes one GraphQL read of a podcast by id, along with its categories, cover image, a page of
 * its episodes, its first free episode and a separately paged, premium-filtered episode list. The
 * query object carries the variables, and the response adapter turns the server's JSON into the
 * nested data classes below. Each episode entry keeps its `__typename` next to a shared Episode
 * fragment, so episode fields are defined once in the query text. The client reads the variables,
 * document, root field and id from the overridden methods when it sends the request.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.GetPodcastDetailsQuery_ResponseAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.GetPodcastDetailsQuery_VariablesAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.Episode
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ExclusiveEpisodes
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections.GetPodcastDetailsQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormatName
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastEpisodeOrder
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastEpisodeSort

/**
 * Leaving `take`, `offset` or `premium` as Optional.Absent leaves the variable out of the request,
 * so the server falls back to the document's defaults: 8, 0 and true.
 */
data class GetPodcastDetailsQuery(
    val podcastId: String,
    val coverImageSize: ImageFormatName,
    val episodeImageSize: ImageFormatName,
    val take: Optional<Int?> = Optional.Absent,
    val offset: Optional<Int?> = Optional.Absent,
    val sort: PodcastEpisodeSort,
    val premium: Optional<Boolean?> = Optional.Absent,
) : Query<GetPodcastDetailsQuery.Data> {
    /**
     * The adapter starts at `data`, and each nested adapter fills the matching class declared
     * below.
     */
    override fun adapter(): Adapter<Data> = GetPodcastDetailsQuery_ResponseAdapter.Data.obj()
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            ) {
      // Writes this instance's properties as the request variables and delegates Absent handling
      // to the generated adapter.
      GetPodcastDetailsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun document(): String = DOCUMENT

    /**
     * Uses the schema's root Query type and the generated selection tree, which must match
     * DOCUMENT field for field or cached reads will not line up with the parsed response.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
    )
        .selections(GetPodcastDetailsQuerySelections.rootFields)
        .build()

    /**
     * A fixed string returned as this operation's id, kept in step with DOCUMENT.
     */
    override fun id(): String = "52b0b88ed6898639764801edc238857a86f16a9a98d31401c914f8a5e7470d05"

    override fun name(): String = "GetPodcastDetails"

    companion object {
        /**
         * The cover size applies only to the podcast image, and the episode size applies to every
         * image inside the Episode fragment. The `exclusiveEpisodes` alias lets the paged, sorted
         * and premium-filtered `episodes` call sit beside the unfiltered one on the same object.
         */
        val DOCUMENT: String =
                "query GetPodcastDetails(\$podcastId: ID!, \$coverImageSize: ImageFormatName!, \$episodeImageSize: ImageFormatName!, \$take: Int! = 8 , \$offset: Int! = 0 , \$sort: PodcastEpisodeSort!, \$premium: Boolean! = true ) { podcast(id: \$podcastId) { __typename ...ExclusiveEpisodes id description categories { items { id title canonicalPath canonicalUrl orderWeight } } getsNotified numberOfEpisodes publisher title type mediaTier canonicalUrl episodeOrder image { custom(size: \$coverImageSize) { altText url } } episodes { pageInfo { hasNextPage totalCount } items { __typename ...Episode } } firstFreeEpisode { __typename ...Episode } } }  fragment Episode on PodcastEpisode { id description duration episodeNumber releaseDate title url image { custom(size: \$episodeImageSize) { url altText } } episodeType nextEpisode { id } }  fragment ExclusiveEpisodes on Podcast { exclusiveEpisodes: episodes(take: \$take, offset: \$offset, sort: \$sort, premium: \$premium) { items { __typename ...Episode } pageInfo { hasNextPage totalCount } } }"
      }

  data class Data(
    val podcast: Podcast,
  ) : Query.Data

  /**
   * Nullable properties such as `image`, `publisher` and `firstFreeEpisode` mirror fields the
   * schema may leave empty, and the non-null ones must always be present in the response.
   */
  data class Podcast(
    val `__typename`: String,
    val id: String,
    val description: String,
    val categories: Categories,
    val getsNotified: Boolean?,
    val numberOfEpisodes: Int,
    val publisher: String?,
    val title: String,
    val type: MediaType,
    val mediaTier: MediaTier,
    val canonicalUrl: String,
    val episodeOrder: PodcastEpisodeOrder,
    val image: Image?,
    val episodes: Episodes,
    val firstFreeEpisode: FirstFreeEpisode?,
    val exclusiveEpisodes: ExclusiveEpisodes,
  )

  data class Categories(
    val items: List<Item?>,
  )

  data class Item(
    val id: String,
    val title: String?,
    val canonicalPath: String?,
    val canonicalUrl: String?,
    val orderWeight: Int,
  )

  data class Image(
    val custom: Custom?,
  )

  data class Custom(
    val altText: String?,
    val url: String,
  )

  /**
   * `items` can contain null entries, so callers must skip them and not assume its size equals
   * `totalCount`.
   */
  data class Episodes(
    val pageInfo: PageInfo,
    val items: List<Item1?>,
  )

  data class PageInfo(
    val hasNextPage: Boolean,
    val totalCount: Int,
  )

  /**
   * Holds the typename together with the parsed Episode fragment, so episode fields are read from
   * `episode`.
   */
  data class Item1(
    val `__typename`: String,
    val episode: Episode,
  )

  /**
   * Null when the server returns no first free episode, and otherwise shaped like each list entry.
   */
  data class FirstFreeEpisode(
    val `__typename`: String,
    val episode: Episode,
  )
}
