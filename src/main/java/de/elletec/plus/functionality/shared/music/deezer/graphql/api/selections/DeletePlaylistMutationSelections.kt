/*
 * Describes the delete-playlist mutation's response: a non-null deletePlaylist field fed by the
 * input variable, holding only a nullable deleteStatus boolean.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PlaylistDeleteMutationOutput

public object DeletePlaylistMutationSelections {
  private val __deleteStatus: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteStatus",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * The server argument input is bound to the operation variable of the same name, so renaming
   * only one side breaks the binding. deleteStatus may come back null even when deletePlaylist
   * itself is present.
   */
  public val __deletePlaylist: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deletePlaylist",
      type = PlaylistDeleteMutationOutput.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    ))
    .selections(__deleteStatus)
    .build()
  )
}
