package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLID
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString

/**
 * Selection tree for the TrackFields fragment: __typename and id, followed by three spreads on
 * Track.
 */
public object TrackFieldsSelections {
  /**
   * __typename is what the response is matched against for each spread's possibleTypes. All three
   * spreads apply only when it is Track.
   */
  private val __selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL.b(GraphQLString.type())
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = CompiledGraphQL.b(GraphQLID.type())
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
