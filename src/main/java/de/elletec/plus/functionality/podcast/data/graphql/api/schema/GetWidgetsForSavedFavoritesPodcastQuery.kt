/*
 * Defines one GraphQL query that fetches, in a single request, the user's saved favorite podcast
 * widgets and their podcast favorites with notification flags. The sole variable,
 * episodeImageSize, is written out by the variables adapter. It sizes both image selections: the
 * podcast artwork and the artwork inside the Episode fragment. The Apollo runtime sends document()
 * with those variables and decodes the reply through adapter() into the nested Data classes. A
 * list entry whose runtime type is not Podcast keeps only __typename, and its onPodcast stays
 * null.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.GetWidgetsForSavedFavoritesPodcastQuery_ResponseAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.GetWidgetsForSavedFavoritesPodcastQuery_VariablesAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.Episode
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections.GetWidgetsForSavedFavoritesPodcastQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormatName
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType

data class GetWidgetsForSavedFavoritesPodcastQuery(
  val episodeImageSize: ImageFormatName,
) : Query<GetWidgetsForSavedFavoritesPodcastQuery.Data> {
  /**
   * obj() wraps the field-by-field Data adapter so it reads and writes a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = GetWidgetsForSavedFavoritesPodcastQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetWidgetsForSavedFavoritesPodcastQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Delegating to the companion lets the query text be read without building an instance.
   */
  override fun document(): String = Companion.document()

  override fun name(): String = "GetWidgetsForSavedFavoritesPodcast"

  /**
   * The selection tree rooted at "data" mirrors the query text, so both must describe the same
   * fields.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  ).selections(GetWidgetsForSavedFavoritesPodcastQuerySelections.getRootSelections()).build()

  override fun id(): String = "30388431c7d6cee0dce3bb4d2c0352df0ed7e552801d07e858f798f2aed30776"

  /**
   * The widget list itself is required but may hold null entries, while getFavoritesV3 is required
   * and its elements list may be null as a whole.
   */
  data class Data(
    val savedFavoriteWidgets: List<SavedFavoriteWidget?>,
    val getFavoritesV3: GetFavoritesV3
  ) : Query.Data

  data class SavedFavoriteWidget(
    val __typename: String,
    val onPodcast: OnPodcast?
  )

  data class OnPodcast(
    val description: String,
    val id: String,
    val image: Image?,
    val firstFreeEpisode: FirstFreeEpisode?,
    val publisher: String?,
    val title: String,
    val type: MediaType,
    val mediaTier: MediaTier
  )

  data class Image(
    val custom: Custom?
  )

  data class Custom(
    val altText: String?,
    val url: String
  )

  /**
   * The episode value holds the fields selected by the Episode fragment spread, and __typename is
   * kept alongside it.
   */
  data class FirstFreeEpisode(
    val __typename: String,
    val episode: Episode
  )

  data class GetFavoritesV3(
    val elements: List<Element?>?
  )

  data class Element(
    val __typename: String,
    val onPodcast: OnPodcast1?
  )

  /**
   * A separate class from OnPodcast, because this selection asks only for id and getsNotified.
   */
  data class OnPodcast1(
    val id: String,
    val getsNotified: Boolean?
  )

  companion object {
    /**
     * Both filters are literals: PODCAST for the widgets and "podcast" for the favorites. Only the
     * image size is variable, and the fragment text is appended after the operation it is spread
     * into.
     */
    fun document(): String = "query GetWidgetsForSavedFavoritesPodcast(\$episodeImageSize: ImageFormatName!) { savedFavoriteWidgets(type: PODCAST) { __typename ... on Podcast { description id image { custom(size: \$episodeImageSize) { altText url } } firstFreeEpisode { __typename ...Episode } publisher title type mediaTier } } getFavoritesV3(contentType: \"podcast\") { elements { __typename ... on Podcast { id getsNotified } } } }  fragment Episode on PodcastEpisode { id description duration episodeNumber releaseDate title url image { custom(size: \$episodeImageSize) { url altText } } episodeType nextEpisode { id } }"
  }
}
