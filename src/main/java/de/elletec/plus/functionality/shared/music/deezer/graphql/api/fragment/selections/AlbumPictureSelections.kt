/*
 * Holds the cover selection shared by album fragments: a nullable cover of type Picture. Its
 * sub-selection asks for __typename and id, then spreads the PictureUrls and PictureFields
 * selections, each behind a Picture type condition. AlbumFieldsSelections and
 * MinimalAlbumFieldsSelections attach __root through an Album fragment.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Picture

object AlbumPictureSelections {
  private val __selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "cover",
      type = Picture.type
    ).selections(CoverSelections.__root).build()
  )

  val __root: List<CompiledField> = __selections

  /**
   * Both fragments share the Picture condition, so a cover whose __typename is Picture receives
   * both field sets alongside its id.
   */
  private object CoverSelections {
    private val __selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "id",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "Picture",
        possibleTypes = listOf(
          "Picture"
        )
      ).selections(PictureUrlsSelections.selections).build(),
      CompiledFragment.Builder(
        typeCondition = "Picture",
        possibleTypes = listOf(
          "Picture"
        )
      ).selections(PictureFieldsSelections.selections).build()
    )

    val __root: List<CompiledSelection> = __selections
  }
}
