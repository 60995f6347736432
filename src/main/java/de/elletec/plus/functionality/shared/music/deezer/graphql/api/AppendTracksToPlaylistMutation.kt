/*
 * Describes the GraphQL mutation that appends tracks to a playlist, taking one
 * PlaylistAddTracksMutationInput object as its only variable. The runtime serializes that input,
 * sends the operation, and decodes the reply into AddTracksToPlaylist, where __typename decides
 * whether the success or the error branch is filled.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.AppendTracksToPlaylistMutation_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.AppendTracksToPlaylistMutation_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.AppendTracksToPlaylistMutationSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PlaylistAddTracksMutationInput

class AppendTracksToPlaylistMutation(
    val input: PlaylistAddTracksMutationInput,
) : Mutation<AppendTracksToPlaylistMutation.Data> {
    override fun adapter(): Adapter<Data> = AppendTracksToPlaylistMutation_ResponseAdapter.Data.obj(false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // The whole input object is written under $input, the only variable that DOCUMENT
        // declares.
        AppendTracksToPlaylistMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun document(): String = DOCUMENT

    override fun rootField(): CompiledField =
        CompiledField
            .Builder(
                name = "data",
                type = de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Mutation.type,
            ).selections(AppendTracksToPlaylistMutationSelections.__root)
            .build()

    override fun id(): String = """a9ce5fedd10b643f7334cc8d8e4af82cc44d7d98abe30d532f117970e5a00eb2"""

    override fun name(): String = "AppendTracksToPlaylist"

    /**
     * Equality and hashCode both defer to the input object's own equals and hashCode.
     */
    override fun equals(other: Any?): Boolean = (this === other) ||
            (other is AppendTracksToPlaylistMutation && this.input == other.input)

    override fun hashCode(): Int = input.hashCode()

    override fun toString(): String = "AppendTracksToPlaylistMutation(input=$input)"

    data class Data(
        val addTracksToPlaylist: AddTracksToPlaylist,
    ) : Mutation.Data

    /**
     * Each nullable branch is filled only when __typename matches its inline fragment; a type
     * matching neither leaves both null.
     */
    data class AddTracksToPlaylist(
        val __typename: String,
        val onPlaylistAddTracksOutput: OnPlaylistAddTracksOutput?,
        val onPlaylistAddTracksError: OnPlaylistAddTracksError?,
    )

    /**
     * The three lists sort the requested track ids by outcome: added, already present, or over the
     * playlist's limit. Elements are typed Any? and may be null.
     */
    data class OnPlaylistAddTracksOutput(
        val addedTrackIds: List<Any?>,
        val duplicatedTrackIds: List<Any?>,
        val beyondLimitTrackIds: List<Any?>,
    )

    /**
     * isNotAllowed is itself nullable, so a null here does not mean the request was allowed.
     */
    data class OnPlaylistAddTracksError(
        val isNotAllowed: Boolean?,
    )

    companion object {
        /**
         * Uses no named fragments, only two inline fragments that pick fields by the concrete
         * result type.
         */
        val DOCUMENT: String
            get() = "mutation AppendTracksToPlaylist(${'$'}input: PlaylistAddTracksMutationInput!) { addTracksToPlaylist(input: ${'$'}input) { __typename ... on PlaylistAddTracksOutput { addedTrackIds duplicatedTrackIds beyondLimitTrackIds } ... on PlaylistAddTracksError { isNotAllowed } } }"
    }
}
