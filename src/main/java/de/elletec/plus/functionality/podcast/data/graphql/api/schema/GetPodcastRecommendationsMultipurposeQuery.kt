/*
 * Defines a GraphQL query that fetches recommendations for one podcast, passed as the podcastRRN
 * variable, and turns the JSON response into typed Kotlin objects. When the query runs, id(),
 * document() and name() describe the operation. serializeVariables writes podcastRRN through the
 * variables adapter, and adapter() returns the response adapter that builds Data. Data holds the
 * recommendation row: paging info, a row id and items, each of which is either a Movie or a
 * Format. rootField() supplies the compiled selection tree that matches the fields in
 * OPERATION_DOCUMENT.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.GetPodcastRecommendationsMultipurposeQuery_ResponseAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.GetPodcastRecommendationsMultipurposeQuery_VariablesAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ArtworkImages
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections.GetPodcastRecommendationsMultipurposeQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier

/**
 * The only variable is podcastRRN, a non-null ID bound to $podcastRRN; the recommendation type is
 * fixed as PODCAST2TV inside the document, so callers cannot change it.
 */
public data class GetPodcastRecommendationsMultipurposeQuery(
  public val podcastRRN: String,
) : Query<GetPodcastRecommendationsMultipurposeQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // Delegates to the variables adapter, which writes this instance's podcastRRN into the JSON
    // variables object.
    GetPodcastRecommendationsMultipurposeQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  /**
   * obj() wraps the response adapter so it reads a JSON object and builds a Data instance.
   */
  public override fun adapter(): Adapter<Data> =
      GetPodcastRecommendationsMultipurposeQuery_ResponseAdapter.Data.obj()

  /**
   * The tree is rooted at a field named "data" of the schema's Query type, and its selections are
   * the ones compiled for podcastRecommendations.
   */
  public override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data", 
      type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
    )
    .selections(
      GetPodcastRecommendationsMultipurposeQuerySelections.multipurposeRecommendationsSelections
    )
    .build()
  }

  /**
   * The items list may contain null entries, so callers must filter them out before use.
   */
  public data class PodcastRecommendations(
    public val pageInfo: PageInfo,
    public val rowId: String,
    public val items: List<Item?>,
  )

  /**
   * Number of items in recommendations and indicator if more recommendations are available
   */
  public data class PageInfo(
    public val hasNextPage: Boolean,
    public val totalCount: Int,
  )

  /**
   * The __typename value tells which branch applies: onMovie is set when the item matches "on
   * Movie", onFormat when it matches "on Format", and both stay null for any other type.
   */
  public data class Item(
    public val __typename: String,
    public val onMovie: OnMovie?,
    public val onFormat: OnFormat?,
  )

  public data class OnMovie(
    public val id: String,
    public val title: String,
    public val descriptionV2: String?,
    public val tier: Tier,
    public val watchImages: WatchImages,
  )

  public data class WatchImages(
    public val __typename: String,
    public val artworkImages: ArtworkImages,
  )

  public data class OnFormat(
    public val id: String,
    public val title: String,
    public val descriptionV2: String?,
    public val tier: Tier,
    public val watchImages: WatchImages1,
  )

  /**
   * It has the same shape as WatchImages, but it is a separate class because it comes from the
   * Format branch instead of the Movie branch.
   */
  public data class WatchImages1(
    public val __typename: String,
    public val artworkImages: ArtworkImages,
  )

  public data class Data(
    public val podcastRecommendations: PodcastRecommendations,
  ) : Query.Data

  public companion object {
    public const val OPERATION_ID: String =
        "aa8f89de6352876ac3425654b6a9c4cb09abb6a8e0a469e1dc67447cf9a8344a"

    /**
     * The getter returns the full query text, including the ArtworkImage and ArtworkImages
     * fragment definitions it spreads, so the document is self-contained.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetPodcastRecommendationsMultipurpose(\$podcastRRN: ID!) { podcastRecommendations(id: \$podcastRRN, recoType: PODCAST2TV) { pageInfo { hasNextPage totalCount } rowId items { __typename ... on Movie { id title descriptionV2 tier watchImages { __typename ...ArtworkImages } } ... on Format { id title descriptionV2 tier watchImages { __typename ...ArtworkImages } } } } }  fragment ArtworkImage on WatchImage { absoluteUri altText }  fragment ArtworkImages on WatchImages { artworkLandscape { __typename ...ArtworkImage } artworkPortrait { __typename ...ArtworkImage } }"

    public const val OPERATION_NAME: String = "GetPodcastRecommendationsMultipurpose"
  }
}
