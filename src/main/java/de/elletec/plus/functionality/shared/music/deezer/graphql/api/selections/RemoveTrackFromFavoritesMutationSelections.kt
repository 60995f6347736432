/*
 * Declares the selection tree for the mutation that removes a track from favorites and reads back
 * the affected track. trackId is bound to the operation variable id, and the track is parsed
 * through TrackFieldsSelections.selections inside a Track-only fragment. Each inner list is built
 * before the outer one, following the initialization order of object properties.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.TrackFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Track
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.TrackMutationFavoriteRemoveOut

public object RemoveTrackFromFavoritesMutationSelections {
  /**
   * __typename must be present for Apollo to decide whether the Track fragment applies; "Track" is
   * the single listed possible type.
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
   * Non-null, so a response whose track is absent cannot be read as a successful result.
   */
  private val __track: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "track",
          type = Track.type.notNull()
        )
      .selections(__trackFragment)
      .build()
      )

  /**
   * The argument is filled from the variable id at execution time; renaming that variable breaks
   * this binding.
   */
  private val __removeTrackFromFavorite: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "removeTrackFromFavorite",
          type = TrackMutationFavoriteRemoveOut.type.notNull()
        )
      .arguments(listOf(
        CompiledArgument.Builder(name = "trackId", value = CompiledVariable("id"))
      .build()))
      .selections(__track)
      .build()
      )

  public val root: List<CompiledSelection> = __removeTrackFromFavorite
}
