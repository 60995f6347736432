/*
 * Builds the GraphQL mutation that removes one album, given by id, from the user's favorites and
 * reads back the album's full field set. Apollo writes id through the variables adapter into $id,
 * sends document() or the id() identifier, and decodes the reply via the response adapter into
 * Data, RemoveAlbumFromFavorite and Album. The AlbumFields fragment holds the album details.
 * rootField() anchors the selections at the schema Mutation type. As a data class, two mutations
 * are equal exactly when their id strings match.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.RemoveAlbumFromFavoritesMutation_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.RemoveAlbumFromFavoritesMutation_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.RemoveAlbumFromFavoritesMutationSelections

/**
 * id is sent as the $id variable, declared String! so it may not be null, and it reaches the
 * server as the albumId argument.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
data class RemoveAlbumFromFavoritesMutation(
  val id: String
) : Mutation<RemoveAlbumFromFavoritesMutation.Data> {
  override fun adapter(): Adapter<Data> = RemoveAlbumFromFavoritesMutation_ResponseAdapter.Data.obj()

  /**
   * This passes the whole instance to the variables adapter, so the value of id becomes $id in the
   * request.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = RemoveAlbumFromFavoritesMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Mutation.type
  ).selections(RemoveAlbumFromFavoritesMutationSelections.root)
  .build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String = "d928432016aa9a306ff597edf024b6c21b5453f0ed1d5b9841a9074242ffdba3"

    /**
     * The fragments ask for pictures at three fixed square sizes, aliased small at 256, medium at
     * 750 and large at 1200, so one reply carries all three URLs. The album also requests
     * __typename so that the AlbumFields fragment can be matched to its type.
     */
    val OPERATION_DOCUMENT: String = "mutation RemoveAlbumFromFavorites(\$id: String!) { removeAlbumFromFavorite(albumId: \$id) { album { __typename ...AlbumFields } } }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment ArtistPicture on Artist { picture { __typename id ...PictureUrls } }  fragment MinimalArtistFields on Artist { __typename id name isDummyArtist isFavorite ...ArtistPicture }  fragment PictureFields on Picture { copyright explicitStatus }  fragment AlbumPicture on Album { cover { __typename id ...PictureUrls ...PictureFields } }  fragment AlbumFields on Album { __typename id displayTitle type label producerLine duration contributors { edges { roles node { __typename ... on Artist { __typename ...MinimalArtistFields } } } } releaseDate fansCount tracksCount rawTracks isTakenDown windowing { hasStreamableContent releaseDateSub releaseDateFree } isFavorite ...AlbumPicture }"

    const val OPERATION_NAME: String = "RemoveAlbumFromFavorites"
  }

  /**
   * These fields are non-nullable, so the types require the reply to contain both the mutation
   * result and its album.
   */
  data class Data(
    val removeAlbumFromFavorite: RemoveAlbumFromFavorite
  ) : Mutation.Data

  data class RemoveAlbumFromFavorite(
    val album: Album
  )

  /**
   * __typename sits beside the fragment data. albumFields carries everything AlbumFields selects,
   * including contributors, windowing and cover.
   */
  data class Album(
    val __typename: String,
    val albumFields: AlbumFields
  )
}
