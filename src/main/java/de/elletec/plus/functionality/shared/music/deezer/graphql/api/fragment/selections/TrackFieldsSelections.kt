/*
 * Builds the compiled selection tree for the Track fragment: the track's `__typename` and non-null
 * `id`, followed by three fragment spreads on Track. Those spreads pull in the metadata, album and
 * media selection lists from their own objects, so the Apollo runtime can walk one list to know
 * every field a Track response carries.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLID
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import com.apollographql.apollo3.api.notNull

public object TrackFieldsSelections {
  /**
   * `__typename` comes first so that the three spreads, each limited to a `possibleTypes` list
   * holding only Track, can be matched against the concrete type of the returned object.
   */
  private val __selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Track",
      possibleTypes = listOf("Track")
    ).selections(TrackMetadataFieldsSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "Track",
      possibleTypes = listOf("Track")
    ).selections(TrackAlbumFieldsSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "Track",
      possibleTypes = listOf("Track")
    ).selections(TrackMediaFieldsSelections.selections).build()
  )

  public val selections: List<CompiledSelection> = __selections
}
