/*
 * Describes the mutation that removes an album from favorites and the shape of the album it
 * returns. The albumId argument is bound to the operation variable id. The returned album is read
 * through a fragment that reuses AlbumFieldsSelections.__root, so changes to that shared fragment
 * also change what this mutation parses.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.AlbumFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Album
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.AlbumMutationFavoriteRemoveOut
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString

public object RemoveAlbumFromFavoritesMutationSelections {
  /**
   * __typename is requested next to the fragment so that Apollo can match the returned object's
   * runtime type against the fragment's type condition. For example, __typename "Album" matches
   * the only possible type listed, so the shared album fields are read.
   */
  private val __albumFragment: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "Album",
          possibleTypes = listOf(
            "Album"
          )
        ).selections(AlbumFieldsSelections.__root)
      .build()
      )

  /**
   * Declared non-null, so a response that omits the album fails parsing instead of yielding null.
   */
  private val __album: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "album",
          type = Album.type.notNull()
        )
      .selections(__albumFragment)
      .build()
      )

  /**
   * CompiledVariable("id") is resolved from the operation's variables at execution time. If the
   * variable's name changes, this reference has to change too, or the argument will not resolve.
   */
  private val __removeAlbumFromFavorite: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "removeAlbumFromFavorite",
          type = AlbumMutationFavoriteRemoveOut.type.notNull()
        )
      .arguments(listOf(
        CompiledArgument.Builder(name = "albumId", value = CompiledVariable("id"))
      .build()))
      .selections(__album)
      .build()
      )

  public val root: List<CompiledSelection> = __removeAlbumFromFavorite
}
