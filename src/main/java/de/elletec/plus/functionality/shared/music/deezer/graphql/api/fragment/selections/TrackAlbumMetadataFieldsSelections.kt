/*
 * Holds a single private selection list with one non-null string field, displayTitle. The list is
 * reachable only from within this object.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString

public object TrackAlbumMetadataFieldsSelections {
  private val displayTitleSelections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "displayTitle",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
