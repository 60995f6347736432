/*
 * Describes a GraphQL mutation that removes one artist, given by its ID, from favorites and reads
 * back that artist's minimal fields. Apollo sends either the document() text or the fixed id()
 * identifier, along with the variable written by serializeVariables. It then decodes the reply
 * through adapter() into Data, whose removeArtistFromFavorite.artist carries __typename and the
 * MinimalArtistFields data.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.RemoveArtistFromFavoritesMutation_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.RemoveArtistFromFavoritesMutation_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalArtistFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.RemoveArtistFromFavoritesMutationSelections

/**
 * Remove an artist from the user's favorites
 */
data class RemoveArtistFromFavoritesMutation(val id: String) : Mutation<RemoveArtistFromFavoritesMutation.Data> {
  override fun adapter(): Adapter<RemoveArtistFromFavoritesMutation.Data> =
      RemoveArtistFromFavoritesMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RemoveArtistFromFavoritesMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = query()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Mutation.type)
      .selections(RemoveArtistFromFavoritesMutationSelections.root)
      .build()

  /**
   * Fixed operation identifier returned on every call; it is unrelated to the constructor's id,
   * which names the artist to remove.
   */
  override fun id(): String = "9e11a5b3804a00b52f5244b520ccd9319a8751b6995ca837b1f9b81e25a4a849"

  override fun name(): String = "RemoveArtistFromFavorites"

  data class Data(
    val removeArtistFromFavorite: RemoveArtistFromFavorite,
  ) : Mutation.Data

  data class RemoveArtistFromFavorite(
    val artist: Artist,
  )

  data class Artist(
    val __typename: String,
    val minimalArtistFields: MinimalArtistFields,
  )

  companion object {
    /**
     * The ${'$'} form emits a literal dollar sign, so $id reaches the server as a GraphQL variable
     * instead of being read as a Kotlin template. MinimalArtistFields, ArtistPicture and
     * PictureUrls are all defined in this one string because every fragment spread must resolve
     * within the same document.
     */
    fun query(): String =
        "mutation RemoveArtistFromFavorites(${'$'}id: String!) { removeArtistFromFavorite(artistId: ${'$'}id) { artist { __typename ...MinimalArtistFields } } }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment ArtistPicture on Artist { picture { __typename id ...PictureUrls } }  fragment MinimalArtistFields on Artist { __typename id name isDummyArtist isFavorite ...ArtistPicture }"
  }
}
