/*
 * Describes a GraphQL query for the user's podcast favorites, with one variable that sets the
 * image size. Apollo sends the DOCUMENT text or the id, and writes the variable through the
 * variables adapter. The response adapter parses the reply into the nested Data classes, which
 * follow the shape of the query's selections.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.GetFavoritesForPodcastLibraryQuery_ResponseAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.GetFavoritesForPodcastLibraryQuery_VariablesAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections.GetFavoritesForPodcastLibraryQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormatName
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType

/**
 * episodeImageSize is sent as $episodeImageSize and feeds both custom(size:) fields, in the
 * Podcast selection and in the Episode fragment, so podcast and episode images share one size.
 */
data class GetFavoritesForPodcastLibraryQuery(
  val episodeImageSize: ImageFormatName,
) : Query<GetFavoritesForPodcastLibraryQuery.Data> {
  override fun document(): String = DOCUMENT

  /**
   * The id is a fixed constant, so it does not follow edits to DOCUMENT on its own.
   */
  override fun id(): String = "8879d99512cd10aca0f8d328980f162e1b2363ba6f716383bc1452c15c365fea"

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetFavoritesForPodcastLibraryQuery_VariablesAdapter.serializeVariables(writer,
        customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      GetFavoritesForPodcastLibraryQuery_ResponseAdapter.Data.obj()

  /**
   * The compiled tree is rooted at a field named "data" of the schema's Query type and takes its
   * children from the generated selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  ).selections(GetFavoritesForPodcastLibraryQuerySelections.selections).build()

  data class Data(
    val getFavoritesV3: GetFavoritesV3,
  ) : Query.Data

  /**
   * Both the list and each entry may be null, so callers must filter before use.
   */
  data class GetFavoritesV3(
    val elements: List<Element?>?,
  )

  /**
   * Fields are selected only through "... on Podcast", so an element of any other type carries
   * just __typename.
   */
  data class Element(
    val __typename: String,
    val onPodcast: OnPodcast?,
  )

  data class OnPodcast(
    val description: String,
    val id: String,
    val image: Image?,
    val firstFreeEpisode: FirstFreeEpisode?,
    val getsNotified: Boolean?,
    val publisher: String?,
    val title: String,
    val type: MediaType,
    val mediaTier: MediaTier,
  )

  data class FirstFreeEpisode(
    val __typename: String,
    val episode: de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.Episode,
  )

  data class Image(
    val custom: Custom?,
  )

  data class Custom(
    val altText: String?,
    val url: String,
  )

  companion object {
    const val OPERATION_NAME: String = "GetFavoritesForPodcastLibrary"

    /**
     * The content type is fixed to "podcast", and each $ is escaped so Kotlin does not treat it as
     * string interpolation.
     */
    const val DOCUMENT: String =
        "query GetFavoritesForPodcastLibrary(\$episodeImageSize: ImageFormatName!) { getFavoritesV3(contentType: \"podcast\") { elements { __typename ... on Podcast { description id image { custom(size: \$episodeImageSize) { altText url } } firstFreeEpisode { __typename ...Episode } getsNotified publisher title type mediaTier } } } }  fragment Episode on PodcastEpisode { id description duration episodeNumber releaseDate title url image { custom(size: \$episodeImageSize) { url altText } } episodeType nextEpisode { id } }"
  }
}
