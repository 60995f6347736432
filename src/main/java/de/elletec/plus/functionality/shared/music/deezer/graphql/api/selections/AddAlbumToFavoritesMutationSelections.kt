/*
 * Describes, as Apollo compiled selections, what the add-album-to-favourites mutation selects: the
 * addAlbumToFavorite field, given the operation's id variable as albumId, returning the album
 * through AlbumFieldsSelections plus favoritedAt. The lists are built inside out, each serving as
 * the selections of the next, and root exposes the outermost.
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
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.AlbumMutationFavoriteAddOut
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Date
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString

public object AddAlbumToFavoritesMutationSelections {
  /**
   * __typename is selected beside the fragment so the response's concrete type can be matched
   * against the Album type condition.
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
   * This list must stay below __albumFragment: object properties initialize top to bottom, and a
   * reference to a later one would read null.
   */
  private val __addAlbumToFavoriteFields: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "album",
          type = Album.type.notNull()
        )
      .selections(__albumFragment)
      .build(),
        CompiledField.Builder(
          name = "favoritedAt",
          type = Date.type.notNull()
        ).build()
      )

  /**
   * CompiledVariable("id") binds albumId to the operation's id variable rather than to a literal.
   */
  private val __addAlbumToFavorite: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "addAlbumToFavorite",
          type = AlbumMutationFavoriteAddOut.type.notNull()
        )
      .arguments(listOf(
        CompiledArgument.Builder(name = "albumId", value = CompiledVariable("id"))
      .build()))
      .selections(__addAlbumToFavoriteFields)
      .build()
      )

  public val root: List<CompiledSelection> = __addAlbumToFavorite
}
