/*
 * Describes the paged FilterOnBoardingByGenre query, which requests the onboarding artists
 * picker's artist list and reads back page info and artist edges. The request takes a batch size,
 * an optional after-cursor and an optional genre id. Each node carries MinimalArtistFields, which
 * the document spreads together with the picture fragments it depends on.
 * DeezerGraphQlDataSourceImpl.getArtistByGenre builds it with a batch of 75 and turns an empty
 * cursor or category into Absent.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.FilterOnBoardingByGenreQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.FilterOnBoardingByGenreQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalArtistFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.FilterOnBoardingByGenreQuerySelections

/**
 * cursor and genreId default to Optional.Absent, which leaves them out of the variables;
 * Optional.Present(null) would instead send an explicit null.
 */
data class FilterOnBoardingByGenreQuery(
  val batchSize: Int,
  val cursor: Optional<String?> = Optional.Absent,
  val genreId: Optional<String?> = Optional.Absent,
) : Query<FilterOnBoardingByGenreQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FilterOnBoardingByGenreQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = FilterOnBoardingByGenreQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type
  )
  .selections(FilterOnBoardingByGenreQuerySelections.__onboardingSteps)
  .build()

  /**
   * onboardingSteps is nullable, so callers must handle a missing steps object; artistsPicker and
   * artists below it are non-null.
   */
  data class Data(
    val onboardingSteps: OnboardingSteps?,
  ) : Query.Data

  data class OnboardingSteps(
    val artistsPicker: ArtistsPicker,
  )

  data class ArtistsPicker(
    val artists: Artists,
  )

  data class Artists(
    val pageInfo: PageInfo,
    val edges: List<Edge>,
  )

  /**
   * The endCursor of one page is what a caller passes as cursor for the next, matching the after:
   * $cursor argument in the document.
   */
  data class PageInfo(
    val hasPreviousPage: Boolean,
    val hasNextPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
  )

  /**
   * node is nullable, so an edge may carry no artist and callers must skip it.
   */
  data class Edge(
    val node: Node?,
  )

  data class Node(
    val __typename: String,
    val minimalArtistFields: MinimalArtistFields,
  )

  companion object {
    const val OPERATION_ID: String =
        "7e50441a04257bee935a493c9bd2c7a51f3551a2e87fd09adaa2a7c2c46b24ae"
    /**
     * MinimalArtistFields spreads ArtistPicture, which spreads PictureUrls, so each artist returns
     * picture urls at 256, 750 and 1200 square under the aliases small, medium and large.
     */
    val OPERATION_DOCUMENT: String
      get() =
          """query FilterOnBoardingByGenre(${'$'}batchSize: Int!, ${'$'}cursor: String, ${'$'}genreId: String) { onboardingSteps { artistsPicker { artists(first: ${'$'}batchSize, after: ${'$'}cursor, genreId: ${'$'}genreId) { pageInfo { hasPreviousPage hasNextPage startCursor endCursor } edges { node { __typename ...MinimalArtistFields } } } } } }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment ArtistPicture on Artist { picture { __typename id ...PictureUrls } }  fragment MinimalArtistFields on Artist { __typename id name isDummyArtist isFavorite ...ArtistPicture }"""

    const val OPERATION_NAME: String = "FilterOnBoardingByGenre"
  }
}
