/*
 * Defines the GraphQL mutation that creates a playlist from a PlaylistCreateMutationInput and maps
 * the reply into nested data classes. The Apollo runtime calls serializeVariables to write the
 * input, sends the query text from document(), and parses the JSON reply through adapter() into
 * Data. rootField() gives the same selection tree in compiled form, rooted at the schema's
 * Mutation type. The returned playlist is read through the MinimalPlaylistFields fragment.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.CreatePlaylistMutation_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.CreatePlaylistMutation_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalPlaylistFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.CreatePlaylistMutationSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PlaylistCreateMutationInput

data class CreatePlaylistMutation(
    val input: PlaylistCreateMutationInput,
) : Mutation<CreatePlaylistMutation.Data> {
    /**
     * Parses the response with the generated object adapter for Data, which builds CreatePlaylist
     * and Playlist from the JSON fields.
     */
    override fun adapter(): Adapter<Data> = CreatePlaylistMutation_ResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Passes this whole mutation to the variables adapter, which writes the input property as
        // the $input variable.
        CreatePlaylistMutation_VariablesAdapter
            .toJson(writer, customScalarAdapters, this)
    }

    override fun document(): String = document

    /**
     * Starts the compiled field tree at the Mutation root type and attaches the generated
     * createPlaylist selections, which must match the text in document.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Mutation
                .type,
        ).selections(CreatePlaylistMutationSelections.__createPlaylist)
            .build()

    companion object {
        // The escaped dollar signs keep Kotlin from interpolating $input. The query text also
        // carries every fragment that MinimalPlaylistFields pulls in. The picture URLs are
        // requested at 256, 750 and 1200 square pixels under the aliases small, medium and large.
        val document: String
            get() =
                "mutation CreatePlaylist(\$input: PlaylistCreateMutationInput!) { createPlaylist(input: \$input) { playlist { __typename ...MinimalPlaylistFields } } }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment PictureFields on Picture { copyright explicitStatus }  fragment MinimalPlaylistFields on Playlist { id title description estimatedTracksCount isFromFavoriteTracks estimatedDuration creationDate picture { __typename id ...PictureUrls ...PictureFields } }"
    }

    override fun id(): String = "362cc214c8041417fa6b32969a28e86982c3ac5b9c87240d4b8e51d3b0e7973e"

    override fun name(): String = "CreatePlaylist"

    data class Data(
        val createPlaylist: CreatePlaylist,
    ) : Mutation.Data

    data class CreatePlaylist(
        val playlist: Playlist?,
    )

    /**
     * __typename is kept beside the fragment data so the fragment's fields can be read through
     * minimalPlaylistFields.
     */
    data class Playlist(
        val __typename: String,
        val minimalPlaylistFields: MinimalPlaylistFields,
    )
}
