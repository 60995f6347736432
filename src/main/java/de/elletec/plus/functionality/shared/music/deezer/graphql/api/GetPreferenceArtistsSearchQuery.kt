/*
 * Defines a GraphQL query that searches artists by free text and asks for at most `first` of them.
 * Apollo writes `query` and `first` as the JSON variables through `serializeVariables`, then sends
 * the `document()` text. It reads the reply through the response adapter into the nested Data →
 * Search → Results → Artists → Edge → Node classes. Each node holds its `__typename` plus the
 * MinimalArtistFields and ArtistPicture fragment objects. `search` and each edge's `node` may be
 * null, so callers must handle missing results.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetPreferenceArtistsSearchQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetPreferenceArtistsSearchQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistPicture
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalArtistFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetPreferenceArtistsSearchQuerySelections

/**
 * `query` is passed to `search(query:)` and `first` to `artists(first:)`; the document declares
 * both as non-null.
 */
data class GetPreferenceArtistsSearchQuery(
  val query: String,
  val first: Int,
) : Query<GetPreferenceArtistsSearchQuery.Data> {
  /**
   * The Data adapter parses the reply JSON, and `obj()` wraps it as an object adapter.
   */
  override fun adapter(): Adapter<Data> = GetPreferenceArtistsSearchQuery_ResponseAdapter.Data.obj()

  /**
   * The property names written here must match `$query` and `$first` as declared in `document()`,
   * or the server rejects the variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetPreferenceArtistsSearchQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = Companion.document()

  /**
   * Binds the selections to the schema's Query type under the `data` field, so Apollo knows how to
   * read the response.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type).selections(GetPreferenceArtistsSearchQuerySelections.selections).build()

  /**
   * A fixed literal that is not derived from `document()`, so it must be kept in step with the
   * query text by hand.
   */
  override fun id(): String = "949ab349753026ecd015f02942697a9b2780041b77039c8d48740bb57f8235ff"

  override fun name(): String = "GetPreferenceArtistsSearch"

  data class Data(
    val search: Search?,
  ) : Query.Data

  data class Search(
    val results: Results,
  )

  data class Results(
    val artists: Artists,
  )

  data class Artists(
    val edges: List<Edge>,
  )

  data class Edge(
    val node: Node?,
  )

  /**
   * Both fragment objects are non-null, and ArtistPicture is also spread inside
   * MinimalArtistFields, so picture data is requested twice for each artist.
   */
  data class Node(
    val __typename: String,
    val minimalArtistFields: MinimalArtistFields,
    val artistPicture: ArtistPicture,
  )

  companion object {
    /**
     * PictureUrls asks for square URLs at 256, 750 and 1200 pixels under the aliases small, medium
     * and large.
     */
    fun document(): String = "query GetPreferenceArtistsSearch(\$query: String!, \$first: Int!) { search(query: \$query) { results { artists(first: \$first) { edges { node { __typename ...MinimalArtistFields ...ArtistPicture } } } } } }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment ArtistPicture on Artist { picture { __typename id ...PictureUrls } }  fragment MinimalArtistFields on Artist { __typename id name isDummyArtist isFavorite ...ArtistPicture }"
  }
}
