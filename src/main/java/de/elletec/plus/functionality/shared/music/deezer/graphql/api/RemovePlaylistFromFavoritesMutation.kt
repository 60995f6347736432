/*
 * Describes a GraphQL mutation that removes one playlist, named by its ID, from favorites and
 * returns that playlist's full PlaylistFields data. It follows the same shape as the other
 * favorite-removal mutations here: serializeVariables supplies the id, document() or id()
 * identifies the operation, adapter() decodes the reply into Data, and rootField() exposes the
 * selection tree.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.RemovePlaylistFromFavoritesMutation_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.RemovePlaylistFromFavoritesMutation_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PlaylistFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.RemovePlaylistFromFavoritesMutationSelections

/**
 * Remove a playlist from the user's favorites
 */
data class RemovePlaylistFromFavoritesMutation(val id: String) :
    Mutation<RemovePlaylistFromFavoritesMutation.Data> {
  override fun adapter(): Adapter<RemovePlaylistFromFavoritesMutation.Data> =
      RemovePlaylistFromFavoritesMutation_ResponseAdapter.Data.obj()

  override
      fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RemovePlaylistFromFavoritesMutation_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  override fun document(): String = query()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Mutation.type)
      .selections(RemovePlaylistFromFavoritesMutationSelections.root)
      .build()

  override fun id(): String =
      "73d32e5a82572ac9d9993dc3a5cf969769be238e6eb11244867a0bee626a4e8c"

  override fun name(): String = "RemovePlaylistFromFavorites"

  data class Data(
    val removePlaylistFromFavorite: RemovePlaylistFromFavorite,
  ) : Mutation.Data

  data class RemovePlaylistFromFavorite(
    val playlist: Playlist,
  )

  /**
   * playlistFields holds the PlaylistFields selection of the returned playlist; the JSON reply has
   * no key named playlistFields.
   */
  data class Playlist(
    val __typename: String,
    val playlistFields: PlaylistFields,
  )

  companion object {
    fun query(): String =
        "mutation RemovePlaylistFromFavorites(${'$'}id: String!) { removePlaylistFromFavorite(playlistId: ${'$'}id) { playlist { __typename ...PlaylistFields } } }  fragment PictureFields on Picture { copyright explicitStatus }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment UserFields on User { id name picture { __typename ...PictureFields ...PictureUrls } }  fragment PlaylistFields on Playlist { id title description isPrivate isCollaborative isCharts isFromFavoriteTracks isEditorialized estimatedTracksCount estimatedDuration creationDate lastModificationDate fansCount isFavorite playlistRawTracks: rawTracks { trackId } owner { __typename ...UserFields } picture { __typename id ...PictureUrls ...PictureFields } }"
  }
}
