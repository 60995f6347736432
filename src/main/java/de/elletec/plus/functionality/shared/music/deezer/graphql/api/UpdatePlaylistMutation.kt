/*
 * Sends a GraphQL mutation that updates a playlist from a PlaylistUpdateMutationInput and reads
 * back the updated playlist's basic fields. The input is written as $input by the variables
 * adapter, and OPERATION_DOCUMENT is sent together with the fragments it spreads. The response
 * adapter builds Data, whose nested Playlist carries __typename plus the MinimalPlaylistFields
 * fragment data.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.UpdatePlaylistMutation_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.UpdatePlaylistMutation_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalPlaylistFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.UpdatePlaylistMutationSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PlaylistUpdateMutationInput

/**
 * Updates a playlist
 */
public data class UpdatePlaylistMutation(
  public val input: PlaylistUpdateMutationInput,
) : Mutation<UpdatePlaylistMutation.Data> {
  override fun id(): String = "f03e30f0e0ce1c16712ac6837b9f09c22130c8afb08df032c1eda568f4b65bc3"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "UpdatePlaylist"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      UpdatePlaylistMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = UpdatePlaylistMutation_ResponseAdapter.Data.obj()

  /**
   * The root is a field named data typed as the schema's Mutation type. Its selection tree mirrors
   * the document's selections, down to the fragment fields.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Mutation.type
  )
  .selections(UpdatePlaylistMutationSelections.root)
  .build()

  public data class Data(
    public val updatePlaylist: UpdatePlaylist,
  ) : Mutation.Data

  /**
   * Unlike the non-null wrapper above it, playlist is nullable, so callers must handle a reply in
   * which the update returns no playlist object.
   */
  public data class UpdatePlaylist(
    public val playlist: Playlist?,
  )

  /**
   * __typename comes from the explicit selection in the document, while minimalPlaylistFields
   * holds the fields selected by the MinimalPlaylistFields fragment spread on the same object.
   */
  public data class Playlist(
    public val __typename: String,
    public val minimalPlaylistFields: MinimalPlaylistFields,
  )

  public companion object {
    /**
     * After the operation, the document defines every fragment it uses. MinimalPlaylistFields
     * spreads PictureUrls and PictureFields on its picture, so all three definitions must be sent
     * for the document to be valid GraphQL. PictureUrls requests the URLs three times under the
     * aliases small, medium and large, with square sizes of 256, 750 and 1200.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation UpdatePlaylist(\$input: PlaylistUpdateMutationInput!) { updatePlaylist(input: \$input) { playlist { __typename ...MinimalPlaylistFields } } }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment PictureFields on Picture { copyright explicitStatus }  fragment MinimalPlaylistFields on Playlist { id title description estimatedTracksCount isFromFavoriteTracks estimatedDuration creationDate picture { __typename id ...PictureUrls ...PictureFields } }"
  }
}
