/*
 * Describes, as Apollo compiled selections, which fields the single-track query requests. The root
 * `track` field receives the `trackId` operation variable. Beneath it come the typename and the
 * shared track fragment's fields.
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

object GetTrackQuerySelections {
  /**
   * Object properties initialize in declaration order and `selections` reads this list, so it must
   * stay declared above it. The fragment lists only Track as a possible type, so its fields are
   * read only when `__typename` is Track.
   */
  private val trackSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Track",
      possibleTypes = listOf("Track")
    ).selections(TrackFieldsSelections.selections).build()
  )

  /**
   * `track` is nullable, so a null result ends the tree here. Its argument is bound to the
   * operation variable named `trackId`, which the query has to declare.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "track",
      type = Track.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "trackId",
          value = CompiledVariable("trackId")
        ).build()
      )
    ).selections(trackSelections).build()
  )
}
