/*
 * Describes the GraphQL mutation that adds one playlist to the user's favorites, in the form the
 * Apollo Kotlin runtime expects. The runtime writes the single id variable through
 * serializeVariables, sends DOCUMENT or the fixed identifier from id(), and parses the reply with
 * adapter() into Data, whose nested Playlist carries the PlaylistFields fragment. Two instances
 * count as the same operation exactly when their id strings match.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.AddPlaylistToFavoritesMutation_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.AddPlaylistToFavoritesMutation_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PlaylistFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.AddPlaylistToFavoritesMutationSelections

class AddPlaylistToFavoritesMutation(
    val id: String,
) : Mutation<AddPlaylistToFavoritesMutation.Data> {
    /**
     * Passing false asks obj for an object adapter that reads the response without buffering it
     * first.
     */
    override fun adapter(): Adapter<Data> = AddPlaylistToFavoritesMutation_ResponseAdapter.Data.obj(false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // The variables adapter reads the id property from this, so the JSON carries the playlist
        // id under the name $id that DOCUMENT declares.
        AddPlaylistToFavoritesMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun document(): String = DOCUMENT

    override fun rootField(): CompiledField =
        CompiledField
            .Builder(
                name = "data",
                type = de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Mutation.type,
            ).selections(AddPlaylistToFavoritesMutationSelections.__root)
            .build()

    /**
     * Fixed identifier for this operation text; it has to stay paired with DOCUMENT, or a server
     * that looks operations up by identifier would run a different query.
     */
    override fun id(): String = """e3c8d64ae1dbde37649e6dedcf5e8491759716892ec9e6a2672b305645c02efa"""

    override fun name(): String = "AddPlaylistToFavorites"

    /**
     * Only id takes part, matching hashCode, so two mutations for the same playlist are
     * interchangeable as map keys or set entries.
     */
    override fun equals(other: Any?): Boolean = (this === other) || (other is AddPlaylistToFavoritesMutation && this.id == other.id)

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "AddPlaylistToFavoritesMutation(id=$id)"

    data class Data(
        val addPlaylistToFavorite: AddPlaylistToFavorite,
    ) : Mutation.Data

    /**
     * favoritedAt is typed Any, so callers receive the raw decoded scalar and must check its type
     * themselves.
     */
    data class AddPlaylistToFavorite(
        val playlist: Playlist,
        val favoritedAt: Any,
    )

    data class Playlist(
        val __typename: String,
        val playlistFields: PlaylistFields,
    )

    companion object {
        /**
         * The getter builds the string on every access, and ${'$'} yields a literal dollar sign
         * for the variable. Every fragment reachable from PlaylistFields is listed as well,
         * because the server rejects a spread of a fragment the document does not define.
         */
        val DOCUMENT: String
            get() = "mutation AddPlaylistToFavorites(${'$'}id: String!) { addPlaylistToFavorite(playlistId: ${'$'}id) { playlist { __typename ...PlaylistFields } favoritedAt } }  fragment PictureFields on Picture { copyright explicitStatus }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment UserFields on User { id name picture { __typename ...PictureFields ...PictureUrls } }  fragment PlaylistFields on Playlist { id title description isPrivate isCollaborative isCharts isFromFavoriteTracks isEditorialized estimatedTracksCount estimatedDuration creationDate lastModificationDate fansCount isFavorite playlistRawTracks: rawTracks { trackId } owner { __typename ...UserFields } picture { __typename id ...PictureUrls ...PictureFields } }"
    }
}
