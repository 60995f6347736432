/*
 * Describes the single-artist query: a nullable artist looked up by the id variable, carrying
 * __typename and, under the Artist type condition, the ArtistFieldsSelections fields.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.ArtistFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Artist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString

public object GetArtistQuerySelections {
  /**
   * Must stay above __artistQuery, which reads it while the object initializes top to bottom.
   */
  private val __artist: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Artist",
      possibleTypes = listOf("Artist")
    )
    .selections(
      selections = ArtistFieldsSelections.__root
    )
    .build()
  )

  /**
   * The server argument artistId reads the operation variable id, so the operation must declare
   * id, not artistId.
   */
  public val __artistQuery: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "artist",
      type = Artist.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "artistId",
        value = CompiledVariable("id")
      ).build()
    ))
    .selections(__artist)
    .build()
  )
}
