/*
 * Describes one track's media data by trackId: a nullable track field selecting __typename, id and
 * an inline fragment with the shared media fields. It uses the same TrackMediaFieldsSelections as
 * the media list query, but for a single track, and __root exposes the one top-level field.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.TrackMediaFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLID
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Track

internal object GetTrackMediaQuerySelections {
  private val __typename = CompiledField.Builder(
    name = "__typename", 
    type = GraphQLString.type.notNull()
  ).build() 

  private val __id = CompiledField.Builder(
    name = "id", 
    type = GraphQLID.type.notNull()
  ).build() 
  
  private val onTrack: List<CompiledSelection> = TrackMediaFieldsSelections.selections
  
  private val __on = CompiledFragment.Builder(
    typeCondition = "Track",
    possibleTypes = listOf("Track", )
  ).selections(
    selections = onTrack
  ).build() 
  
  /**
   * __typename and id sit outside the fragment, so they are read even when the Track condition
   * does not match; __typename is what that match is checked against.
   */
  private val track: List<CompiledSelection> = listOf(__typename, __id, __on)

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
    selections = track
  ).build() 
  
  val __root: List<CompiledSelection> = listOf(__track)
}
