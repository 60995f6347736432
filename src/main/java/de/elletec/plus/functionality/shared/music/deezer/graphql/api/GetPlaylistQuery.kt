/*
 * Describes one GraphQL query that fetches a single playlist by its id through Apollo. The
 * variables adapter writes `id` into the request, and the response adapter reads the reply into
 * `Data`. In `Data`, a nullable `Playlist` holds the `__typename` next to the parsed
 * `PlaylistFields` fragment. Because equality and hashing use only `id`, two query objects for the
 * same playlist count as the same operation.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetPlaylistQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetPlaylistQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PlaylistFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetPlaylistQuerySelections

class GetPlaylistQuery(
  val id: String,
) : Query<GetPlaylistQuery.Data> {
  /**
   * Parsing is left to the generated response adapter; `obj()` wraps it so that it reads a JSON
   * object into `Data`.
   */
  override fun adapter(): Adapter<Data> = GetPlaylistQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetPlaylistQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Every instance returns the same text from the companion, so instances differ only in the
   * variables they serialize.
   */
  override fun document(): String = getDocument()

  /**
   * The field tree is rooted at "data" and typed as the schema's Query, and its children are the
   * precomputed selections that match the document text.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type
    )
    .selections(GetPlaylistQuerySelections.selections)
    .build()
  }

  /**
   * A fixed identifier of the operation that does not depend on `id`.
   */
  override fun id(): String = "973d56176973b6a4de4fe3a09d8edace089a04bfc3216d514fb8f899c7c47474"

  override fun name(): String = "GetPlaylist"

  /**
   * Only `id` is compared, which matches `hashCode` and keeps the query usable as a map key.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetPlaylistQuery) return false

    if (id != other.id) return false

    return true
  }

  override fun hashCode(): Int = id.hashCode()

  override fun toString(): String = "GetPlaylistQuery(id=$id)"

  companion object {
    /**
     * The document has the query plus every fragment it uses, directly or nested. The three
     * picture sizes come back under the aliases small, medium and large, at 256, 750 and 1200
     * pixels square.
     */
    fun getDocument(): String = "query GetPlaylist(\$id: String!) { playlist(playlistId: \$id) { __typename ...PlaylistFields } }  fragment PictureFields on Picture { copyright explicitStatus }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment UserFields on User { id name picture { __typename ...PictureFields ...PictureUrls } }  fragment PlaylistFields on Playlist { id title description isPrivate isCollaborative isCharts isFromFavoriteTracks isEditorialized estimatedTracksCount estimatedDuration creationDate lastModificationDate fansCount isFavorite playlistRawTracks: rawTracks { trackId } owner { __typename ...UserFields } picture { __typename id ...PictureUrls ...PictureFields } }" // ktlint-disable max-line-length
  }

  /**
   * `playlist` is null when the response carries no playlist for the requested id.
   */
  data class Data(
    val playlist: Playlist?,
  ) : Query.Data

  /**
   * `__typename` is kept next to the fragment data, which is read from the same JSON object.
   */
  data class Playlist(
    val __typename: String,
    val playlistFields: PlaylistFields,
  )
}
