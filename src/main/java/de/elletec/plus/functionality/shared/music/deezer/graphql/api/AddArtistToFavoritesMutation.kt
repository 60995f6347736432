/*
 * Apollo operation that marks one artist as a favorite by its id and returns the artist's minimal
 * fields and the time it was favorited. The variables adapter writes id as $id, and the response
 * adapter builds Data from the reply. The nested Artist keeps the MinimalArtistFields fragment,
 * which is also used by the album mutation.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.AddArtistToFavoritesMutation_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.AddArtistToFavoritesMutation_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalArtistFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.AddArtistToFavoritesMutationSelections

/**
 * Adds an artist to favorites.
 */
data class AddArtistToFavoritesMutation(
  val id: String,
) : Mutation<AddArtistToFavoritesMutation.Data> {
  /**
   * Decodes the response into Data; obj() makes the generated adapter read a JSON object.
   */
  override fun adapter(): Adapter<Data> = AddArtistToFavoritesMutation_ResponseAdapter.Data.obj()

  /**
   * Writes this instance's id as the $id variable.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      AddArtistToFavoritesMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Roots the selection tree at "data", typed as the schema's Mutation; the selections must match
   * the fields in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Mutation.type
  ).selections(AddArtistToFavoritesMutationSelections.root).build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  data class Data(
    val addArtistToFavorite: AddArtistToFavorite,
  ) : Mutation.Data

  /**
   * Add artist to favorite
   *
   * @param artist Artist added as favorite
   * @param favoritedAt Date of when the entity is marked as a favorite
   */
  data class AddArtistToFavorite(
    val artist: Artist,
    val favoritedAt: Any,
  )

  /**
   * Holds __typename and the MinimalArtistFields fragment, in the same shape as the artist
   * selection in the document.
   */
  data class Artist(
    val __typename: String,
    val minimalArtistFields: MinimalArtistFields,
  )

  companion object {
    /**
     * Returned by id(); Apollo can send it in place of the document for persisted queries.
     */
    const val OPERATION_ID: String =
        "809bab4ae2e18fa449d638428017f5feb12f1b9508fb64798162bed960831415"

    /**
     * Holds only the mutation plus MinimalArtistFields and the fragments it depends on,
     * ArtistPicture and PictureUrls, because each fragment that is used must be defined in the
     * same document.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation AddArtistToFavorites(\$id: String!) { addArtistToFavorite(artistId: \$id) { artist { __typename ...MinimalArtistFields } favoritedAt } }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment ArtistPicture on Artist { picture { __typename id ...PictureUrls } }  fragment MinimalArtistFields on Artist { __typename id name isDummyArtist isFavorite ...ArtistPicture }"

    const val OPERATION_NAME: String = "AddArtistToFavorites"
  }
}
