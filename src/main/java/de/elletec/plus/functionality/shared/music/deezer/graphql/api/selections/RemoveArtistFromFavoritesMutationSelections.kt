/*
 * Defines the selection tree for the mutation that unfavorites an artist, with the result read as
 * an artist. The artistId argument takes its value from the operation variable id, and the
 * returned artist is parsed through MinimalArtistFieldsSelections.selections inside an Artist-only
 * fragment. Lists are declared from the innermost fragment outward because object properties
 * initialize in textual order.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.MinimalArtistFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Artist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.ArtistMutationFavoriteRemoveOut
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString

public object RemoveArtistFromFavoritesMutationSelections {
  /**
   * The non-null __typename decides whether the fragment applies. Only the value "Artist" is
   * listed as a possible type, so any other typename would skip the minimal artist fields.
   */
  private val __artistFragment: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "Artist",
          possibleTypes = listOf(
            "Artist"
          )
        ).selections(MinimalArtistFieldsSelections.selections)
      .build()
      )

  /**
   * Non-null at this level too, so a missing artist in the payload makes the whole result invalid.
   */
  private val __artist: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "artist",
          type = Artist.type.notNull()
        )
      .selections(__artistFragment)
      .build()
      )

  /**
   * The argument value is a reference to the variable id, not a literal. Callers must supply id
   * when they build the operation's variables.
   */
  private val __removeArtistFromFavorite: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "removeArtistFromFavorite",
          type = ArtistMutationFavoriteRemoveOut.type.notNull()
        )
      .arguments(listOf(
        CompiledArgument.Builder(name = "artistId", value = CompiledVariable("id"))
      .build()))
      .selections(__artist)
      .build()
      )

  public val root: List<CompiledSelection> = __removeArtistFromFavorite
}
