/*
 * Builds the compiled selection tree of the add-artist-to-favourites mutation: one
 * addArtistToFavorite call taking the id variable as artistId, then the artist's fields from
 * MinimalArtistFieldsSelections and the favoritedAt date. Each private list feeds the next outer
 * one, and root is the outermost, the operation's top-level selection.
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
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.ArtistMutationFavoriteAddOut
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Date
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString

public object AddArtistToFavoritesMutationSelections {
  /**
   * __typename travels with the Artist fragment so the fragment's type condition can be checked
   * against the returned object.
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
   * Both fields are non-null, so a response missing either one breaks the whole
   * addArtistToFavorite result.
   */
  private val __addArtistToFavoriteFields: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "artist",
          type = Artist.type.notNull()
        )
      .selections(__artistFragment)
      .build(),
        CompiledField.Builder(
          name = "favoritedAt",
          type = Date.type.notNull()
        ).build()
      )

  /**
   * The argument value is the variable named id, so the operation's variables object must supply
   * "id".
   */
  private val __addArtistToFavorite: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "addArtistToFavorite",
          type = ArtistMutationFavoriteAddOut.type.notNull()
        )
      .arguments(listOf(
        CompiledArgument.Builder(name = "artistId", value = CompiledVariable("id"))
      .build()))
      .selections(__addArtistToFavoriteFields)
      .build()
      )

  /**
   * Declared last because it reads __addArtistToFavorite, which must already be initialized.
   */
  public val root: List<CompiledSelection> = __addArtistToFavorite
}
