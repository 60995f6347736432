/*
 * Describes the response shape for fetching one smart tracklist by id: a nullable smartTracklist
 * field that selects __typename plus an inline fragment on SmartTracklist carrying the shared
 * playlist fields. The operation variable id supplies the smartTracklistId argument, and __root
 * exposes the single top-level field.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.SmartPlaylistFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.SmartTracklist

internal object GetSmartTrackPlaylistQuerySelections {
  private val __typename = CompiledField.Builder(
    name = "__typename", 
    type = GraphQLString.type.notNull()
  ).build() 
  
  private val onSmartTracklist: List<CompiledSelection> = SmartPlaylistFieldsSelections.selections
  
  private val __on = CompiledFragment.Builder(
    typeCondition = "SmartTracklist",
    possibleTypes = listOf("SmartTracklist", )
  ).selections(
    selections = onSmartTracklist
  ).build() 
  
  /**
   * __typename is selected next to the fragment so the SmartTracklist condition can be checked
   * against the returned object before the fragment's fields are read.
   */
  private val smartTracklist: List<CompiledSelection> = listOf(__typename, __on)

  private val __smartTracklist = CompiledField.Builder(
    name = "smartTracklist", 
    type = SmartTracklist.type
  ).arguments(
    arguments = listOf(
      CompiledArgument.Builder(
        name = "smartTracklistId", 
        value = CompiledVariable("id")
      ).build()
    )
  ).selections(
    selections = smartTracklist
  ).build() 
  
  val __root: List<CompiledSelection> = listOf(__smartTracklist)
}
