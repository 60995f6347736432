/*
 * Describes the query that reaches favoriteTracksPlaylist through me. It reads a nullable
 * PrivateUser me, its non-null user, and that user's nullable favoriteTracksPlaylist with the
 * MinimalPlaylistFieldsSelections fields. No argument or variable appears at any level.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.MinimalPlaylistFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Playlist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PrivateUser
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.User

public object GetFavoriteTracksPlaylistQuerySelections {
  /**
   * The playlist fields apply under the Playlist type condition, after __typename is read.
   */
  private val __playlistFragment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Playlist",
      possibleTypes = listOf("Playlist")
    )
    .selections(
      selections = MinimalPlaylistFieldsSelections.selections
    )
    .build()
  )

  /**
   * favoriteTracksPlaylist is nullable, so it can come back null while the user around it is
   * present. __typename is read on the user level as well.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "favoriteTracksPlaylist",
      type = Playlist.type
    )
    .selections(__playlistFragment)
    .build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * me is nullable, so the whole chain can be missing. When me is present, user must be too, per
   * its notNull type.
   */
  private val __meUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type.notNull()
    )
    .selections(__user)
    .build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )

  public val __meField: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "me",
      type = PrivateUser.type
    )
    .selections(__meUser)
    .build()
  )
}
