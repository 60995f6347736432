/*
 * Wraps one GraphQL mutation that removes tracks from a playlist as an Apollo Mutation. The caller
 * builds it with a PlaylistRemoveTracksMutationInput, and Apollo writes that input through the
 * variables adapter and sends OPERATION_DOCUMENT. It then reads the reply through the response
 * adapter into Data, whose only content is the list of track IDs the server reports as removed.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.RemoveTracksFromPlaylistMutation_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.RemoveTracksFromPlaylistMutation_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.RemoveTracksFromPlaylistMutationSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PlaylistRemoveTracksMutationInput

/**
 * Removes tracks from a playlist
 */
public data class RemoveTracksFromPlaylistMutation(
  public val input: PlaylistRemoveTracksMutationInput,
) : Mutation<RemoveTracksFromPlaylistMutation.Data> {
  /**
   * Returns the same fixed string on every call, and Apollo uses it as this operation's identifier
   * next to name() and document().
   */
  override fun id(): String = "5a083668b5be9b8a212f94f9bdf7b6d98caa3c6373ff27869bfe45bfa7b1f75b"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "RemoveTracksFromPlaylist"

  /**
   * Delegates to the variables adapter, which reads this instance to write the variables object.
   * The document declares one non-null $input of type PlaylistRemoveTracksMutationInput.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      RemoveTracksFromPlaylistMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = RemoveTracksFromPlaylistMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Mutation.type
  )
  .selections(RemoveTracksFromPlaylistMutationSelections.root)
  .build()

  public data class Data(
    public val removeTracksFromPlaylist: RemoveTracksFromPlaylist,
  ) : Mutation.Data

  /**
   * Holds removedTrackIds, the only field the document selects. The list is non-null, so an empty
   * list, not null, is what a reply naming no removed tracks produces.
   */
  public data class RemoveTracksFromPlaylist(
    public val removedTrackIds: List<String>,
  )

  public companion object {
    public val OPERATION_DOCUMENT: String =
        "mutation RemoveTracksFromPlaylist(\$input: PlaylistRemoveTracksMutationInput!) { removeTracksFromPlaylist(input: \$input) { removedTrackIds } }"
  }
}
