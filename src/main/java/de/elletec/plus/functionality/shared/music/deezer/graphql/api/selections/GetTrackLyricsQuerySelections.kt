package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.TrackContributorsFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLID
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLInt
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Lyrics
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.LyricsSynchronizedLine
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Track
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.TrackContributorDisplayNameConnection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.TrackContributorDisplayNameEdge

internal object GetTrackLyricsQuerySelections {
  private val __duration = CompiledField.Builder(
    name = "duration", 
    type = GraphQLInt.type
  ).build() 
  
  private val __line = CompiledField.Builder(
    name = "line", 
    type = GraphQLString.type.notNull()
  ).build() 
  
  private val __milliseconds = CompiledField.Builder(
    name = "milliseconds", 
    type = GraphQLInt.type
  ).build() 
  
  private val synchronizedLines: List<CompiledSelection> = listOf(__duration, __line, __milliseconds)

  private val __id = CompiledField.Builder(
    name = "id", 
    type = GraphQLID.type.notNull()
  ).build() 

  private val __text = CompiledField.Builder(
    name = "text", 
    type = GraphQLString.type.notNull()
  ).build() 

  private val __copyright = CompiledField.Builder(
    name = "copyright", 
    type = GraphQLString.type
  ).build() 

  /**
   * Reads as [LyricsSynchronizedLine!]: the list itself may be null, but a present list holds no
   * null entries. Within each entry only line is non-null.
   */
  private val __synchronizedLines = CompiledField.Builder(
    name = "synchronizedLines", 
    type = LyricsSynchronizedLine.type.notNull().list()
  ).selections(
    selections = synchronizedLines
  ).build() 
  
  private val lyrics: List<CompiledSelection> = listOf(__id, __text, __copyright, __synchronizedLines)

  private val __lyrics = CompiledField.Builder(
    name = "lyrics", 
    type = Lyrics.type
  ).selections(
    selections = lyrics
  ).build() 
  
  /**
   * node is a plain String scalar, so it takes no sub-selections, and each contributor edge yields
   * just a display name.
   */
  private val __node = CompiledField.Builder(
    name = "node", 
    type = GraphQLString.type
  ).build() 
  
  private val edges1: List<CompiledSelection> = listOf(__node)

  /**
   * The GraphQL field is still named edges, typed [TrackContributorDisplayNameEdge!]!; the
   * trailing 1 exists only in the Kotlin name.
   */
  private val __edges1 = CompiledField.Builder(
    name = "edges", 
    type = TrackContributorDisplayNameEdge.type.notNull().list().notNull()
  ).selections(
    selections = edges1
  ).build() 
  
  private val contributorDisplayNames: List<CompiledSelection> = listOf(__edges1)

  private val __contributorDisplayNames = CompiledField.Builder(
    name = "contributorDisplayNames", 
    type = TrackContributorDisplayNameConnection.type.notNull()
  ).selections(
    selections = contributorDisplayNames
  ).build() 
  
  private val onTrack: List<CompiledSelection> = TrackContributorsFieldsSelections.selections
  
  private val __on5 = CompiledFragment.Builder(
    typeCondition = "Track",
    possibleTypes = listOf("Track", )
  ).selections(
    selections = onTrack
  ).build() 

  private val __typename = CompiledField.Builder(
    name = "__typename", 
    type = GraphQLString.type.notNull()
  ).build() 

  private val __title = CompiledField.Builder(
    name = "title", 
    type = GraphQLString.type.notNull()
  ).build() 
  
  /**
   * __id is the same object used inside lyrics. __typename lets __on5's Track condition be matched
   * before the contributor fields are applied.
   */
  private val track: List<CompiledSelection> = listOf(__typename, __id, __title, __lyrics,
      __contributorDisplayNames, __on5)

  /**
   * The trackId argument and the variable share a name. Because Track is nullable here, the whole
   * lyrics subtree is absent when no track comes back.
   */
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
