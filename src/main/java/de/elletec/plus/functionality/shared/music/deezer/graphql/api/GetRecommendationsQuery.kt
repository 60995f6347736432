/*
 * Defines a variable-free GraphQL query for the current user's recommended artists, artist
 * playlists, new album releases and playlists, and the nested data classes its response maps into.
 * The Apollo runtime takes the operation text, name and id from the companion constants, and
 * adapter() supplies the generated response adapter that parses the JSON into Data. Each
 * recommendation list is a connection of edges whose nullable node holds __typename plus a
 * fragment object with the shared minimal fields. rootField() pairs the root Query type with the
 * generated selection set.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetRecommendationsQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalAlbumFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalArtistFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalPlaylistFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetRecommendationsQuerySelections

class GetRecommendationsQuery(
) : Query<GetRecommendationsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The operation declares no variables, so nothing is written to the JSON writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * obj() wraps the generated Data adapter so it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetRecommendationsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type
  ).selections(GetRecommendationsQuerySelections.selections).build()

  /**
   * The query has no state, so any two instances of this class are equal; hashCode uses the same
   * class-only basis to stay consistent with equals.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * The whole result is null when the server returns no me object.
   */
  data class Data(
    val me: Me?,
  ) : Query.Data

  data class Me(
    val recommendations: Recommendations,
  )

  data class Recommendations(
    val artists: Artists,
    val artistPlaylists: ArtistPlaylists,
    val newReleases: NewReleases,
    val playlists: Playlists,
  )

  data class ArtistPlaylists(
    val edges: List<Edge1>,
  )

  data class Playlists(
    val edges: List<Edge3>,
  )

  data class Artists(
    val edges: List<Edge>,
  )

  data class NewReleases(
    val edges: List<Edge2>,
  )

  /**
   * A null node leaves the edge in the list but without an artist.
   */
  data class Edge(
    val node: Node?,
  )

  data class Edge1(
    val node: Node1?,
  )

  data class Edge2(
    val node: Node2?,
  )

  data class Edge3(
    val node: Node3?,
  )

  data class Node(
    val __typename: String,
    val minimalArtistFields: MinimalArtistFields,
  )

  data class Node1(
    val __typename: String,
    val minimalPlaylistFields: MinimalPlaylistFields,
  )

  /**
   * isTakenDown sits beside an optional fallback album, which carries the same minimal album
   * fields as the node itself.
   */
  data class Node2(
    val __typename: String,
    val isTakenDown: Boolean,
    val fallback: Fallback?,
    val minimalAlbumFields: MinimalAlbumFields,
  )

  data class Node3(
    val __typename: String,
    val minimalPlaylistFields: MinimalPlaylistFields,
  )

  /**
   * Carries its own __typename so the adapter can parse the MinimalAlbumFields fragment, as for
   * the nodes.
   */
  data class Fallback(
    val __typename: String,
    val minimalAlbumFields: MinimalAlbumFields,
  )

  companion object {
    const val OPERATION_ID: String =
        "3bcc1411ac38e093911893fdd37392cc95f79c3269cbfcf8923bb39c10364418"

    /**
     * The text has the operation followed by every fragment it uses, including nested ones such as
     * PictureUrls, so the server gets all referenced definitions in one document.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetRecommendations { me { recommendations { artists { edges { node { __typename ...MinimalArtistFields } } } artistPlaylists { edges { node { __typename ...MinimalPlaylistFields } } } newReleases { edges { node { __typename ...MinimalAlbumFields isTakenDown fallback { __typename ...MinimalAlbumFields } } } } playlists { edges { node { __typename ...MinimalPlaylistFields } } } } } }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment ArtistPicture on Artist { picture { __typename id ...PictureUrls } }  fragment MinimalArtistFields on Artist { __typename id name isDummyArtist isFavorite ...ArtistPicture }  fragment PictureFields on Picture { copyright explicitStatus }  fragment MinimalPlaylistFields on Playlist { id title description estimatedTracksCount isFromFavoriteTracks estimatedDuration creationDate picture { __typename id ...PictureUrls ...PictureFields } }  fragment AlbumPicture on Album { cover { __typename id ...PictureUrls ...PictureFields } }  fragment MinimalAlbumFields on Album { __typename id displayTitle type releaseDate ...AlbumPicture }"

    const val OPERATION_NAME: String = "GetRecommendations"
  }
}
