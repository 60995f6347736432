/*
 * Declares the compiled selections of the add-track-to-favourites mutation: addTrackToFavorite is
 * called with the id variable as trackId, and its answer carries the track, through
 * TrackFieldsSelections, and favoritedAt. Inner lists are declared first and nested into outer
 * ones, with __root as the entry point.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.TrackFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Track
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.TrackMutationFavoriteAddOut
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Date
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString

public object AddTrackToFavoritesMutationSelections {
  /**
   * __typename is selected so the response can be matched against the Track fragment's type
   * condition.
   */
  private val __trackFragment: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "Track",
          possibleTypes = listOf(
            "Track"
          )
        ).selections(TrackFieldsSelections.selections)
      .build()
      )

  /**
   * Must follow __trackFragment, since Kotlin object properties initialize in declaration order.
   */
  private val __addTrackToFavoriteFields: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "track",
          type = Track.type.notNull()
        )
      .selections(__trackFragment)
      .build(),
        CompiledField.Builder(
          name = "favoritedAt",
          type = Date.type.notNull()
        ).build()
      )

  /**
   * trackId takes its value from the variable named id, not from a fixed string.
   */
  private val __addTrackToFavorite: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "addTrackToFavorite",
          type = TrackMutationFavoriteAddOut.type.notNull()
        )
      .arguments(listOf(
        CompiledArgument.Builder(name = "trackId", value = CompiledVariable("id"))
      .build()))
      .selections(__addTrackToFavoriteFields)
      .build()
      )

  /**
   * __root aliases the outermost list, the only selection set the mutation exposes.
   */
  public val __root: List<CompiledSelection> = __addTrackToFavorite
}
