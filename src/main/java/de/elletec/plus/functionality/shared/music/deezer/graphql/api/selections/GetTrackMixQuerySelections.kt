/*
 * Describes a track together with its recommendations: track selects __typename, the shared track
 * fragment and recommendedTracks, whose items carry the same __typename and fragment. The same two
 * field objects therefore appear at two levels of the tree, so editing either one changes both the
 * seed track and its recommendations.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.TrackFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Track

internal object GetTrackMixQuerySelections {
  private val __typename = CompiledField.Builder(
    name = "__typename", 
    type = GraphQLString.type.notNull()
  ).build() 
  
  private val onTrack: List<CompiledSelection> = TrackFieldsSelections.selections
  
  private val __on = CompiledFragment.Builder(
    typeCondition = "Track",
    possibleTypes = listOf("Track", )
  ).selections(
    selections = onTrack
  ).build() 
  
  private val recommendedTracks: List<CompiledSelection> = listOf(__typename, __on)

  /**
   * Reads as [Track]!: the list is non-null but any item may be null. The nb argument takes its
   * value from the batchSize variable.
   */
  private val __recommendedTracks = CompiledField.Builder(
    name = "recommendedTracks", 
    type = Track.type.list().notNull()
  ).arguments(
    arguments = listOf(
      CompiledArgument.Builder(
        name = "nb", 
        value = CompiledVariable("batchSize")
      ).build()
    )
  ).selections(
    selections = recommendedTracks
  ).build() 
  
  /**
   * This list must be declared after __recommendedTracks, because the object's vals initialise in
   * declaration order.
   */
  private val trackFields: List<CompiledSelection> = listOf(__typename, __on,
      __recommendedTracks)

  private val __track = CompiledField.Builder(
    name = "track", 
    type = Track.type
  ).arguments(
    arguments = listOf(
      CompiledArgument.Builder(
        name = "trackId", 
        value = CompiledVariable("trackId")
      ).build()
    )
  ).selections(
    selections = trackFields
  ).build() 
  
  val __root: List<CompiledSelection> = listOf(__track)
}
