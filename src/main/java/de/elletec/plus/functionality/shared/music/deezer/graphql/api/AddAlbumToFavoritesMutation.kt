/*
 * Apollo operation that marks one album as a favorite by its id and returns the album's fields
 * together with the time it was favorited. Apollo writes the id variable through the variables
 * adapter and sends the document or the operation id. It then decodes the response through the
 * response adapter into Data, whose nested Album carries the shared AlbumFields fragment.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.AddAlbumToFavoritesMutation_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.AddAlbumToFavoritesMutation_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.AddAlbumToFavoritesMutationSelections

/**
 * Adds an album to favorites.
 */
data class AddAlbumToFavoritesMutation(
  val id: String,
) : Mutation<AddAlbumToFavoritesMutation.Data> {
  /**
   * Decodes the response into Data; obj() wraps the generated adapter so that it reads a JSON
   * object.
   */
  override fun adapter(): Adapter<Data> = AddAlbumToFavoritesMutation_ResponseAdapter.Data.obj()

  /**
   * Writes this instance's id as the $id variable of the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      AddAlbumToFavoritesMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Roots the selection tree at "data", typed as the schema's Mutation, with generated selections
   * that mirror the fields in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Mutation.type
  ).selections(AddAlbumToFavoritesMutationSelections.root).build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  data class Data(
    val addAlbumToFavorite: AddAlbumToFavorite,
  ) : Mutation.Data

  /**
   * Add album to favorite
   *
   * @param album Album added as favorite
   * @param favoritedAt Date of when the entity is marked as a favorite
   */
  data class AddAlbumToFavorite(
    val album: Album,
    val favoritedAt: Any,
  )

  /**
   * Holds the album both as its __typename and as the AlbumFields fragment, matching the album
   * selection in the document.
   */
  data class Album(
    val __typename: String,
    val albumFields: AlbumFields,
  )

  companion object {
    /**
     * Returned by id(); Apollo can send this identifier instead of the full document when
     * persisted queries are in use.
     */
    const val OPERATION_ID: String =
        "caa1a2565020257fc5956f04b45efc22c5a4a77bf24bbb016b5c94f64bcbaf32"

    /**
     * A getter, so each access returns the string anew; GraphQL needs every fragment that is used
     * to be defined in the same document, so all fragments reached from AlbumFields follow the
     * mutation.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation AddAlbumToFavorites(\$id: String!) { addAlbumToFavorite(albumId: \$id) { album { __typename ...AlbumFields } favoritedAt } }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment ArtistPicture on Artist { picture { __typename id ...PictureUrls } }  fragment MinimalArtistFields on Artist { __typename id name isDummyArtist isFavorite ...ArtistPicture }  fragment PictureFields on Picture { copyright explicitStatus }  fragment AlbumPicture on Album { cover { __typename id ...PictureUrls ...PictureFields } }  fragment AlbumFields on Album { __typename id displayTitle type label producerLine duration contributors { edges { roles node { __typename ... on Artist { __typename ...MinimalArtistFields } } } } releaseDate fansCount tracksCount rawTracks isTakenDown windowing { hasStreamableContent releaseDateSub releaseDateFree } isFavorite ...AlbumPicture }"

    const val OPERATION_NAME: String = "AddAlbumToFavorites"
  }
}
