/*
 * Describes the DeletePlaylist mutation for Apollo, carrying the input as its only variable. The
 * id, document and name come from the companion. A variables adapter writes the input, and a
 * response adapter reads Data. DeezerGraphQlDataSourceImpl.deletePlaylist builds it and returns
 * Data unchanged.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.DeletePlaylistMutation_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.DeletePlaylistMutation_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.DeletePlaylistMutationSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PlaylistDeleteMutationInput

data class DeletePlaylistMutation(
  val input: PlaylistDeleteMutationInput,
) : Mutation<DeletePlaylistMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the input variable through the variables adapter; the document declares it as a
   * non-null PlaylistDeleteMutationInput.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeletePlaylistMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeletePlaylistMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Mutation.type
  )
  .selections(DeletePlaylistMutationSelections.__deletePlaylist)
  .build()

  data class Data(
    val deletePlaylist: DeletePlaylist,
  ) : Mutation.Data

  /**
   * deleteStatus is nullable, so a response without a status yields null here, while
   * deletePlaylist itself is non-null in Data.
   */
  data class DeletePlaylist(
    /**
     * Get request status
     */
    val deleteStatus: Boolean?,
  )

  companion object {
    const val OPERATION_ID: String =
        "680eb8ccc4fcdcb665e3359b1f03d639440786c2bac523b37cca08fddbfd1b0a"
    /**
     * A getter, so the string is produced on each access; ${'$'} puts a literal dollar sign into
     * the raw string for the GraphQL variable.
     */
    val OPERATION_DOCUMENT: String
      get() =
          """mutation DeletePlaylist(${'$'}input: PlaylistDeleteMutationInput!) { deletePlaylist(input: ${'$'}input) { deleteStatus } }"""

    const val OPERATION_NAME: String = "DeletePlaylist"
  }
}
