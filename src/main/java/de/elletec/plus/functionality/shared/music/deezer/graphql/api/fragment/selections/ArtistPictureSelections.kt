/*
 * Supplies the artist picture selection: a nullable picture of type Picture. It requests
 * __typename and id and spreads PictureUrlsSelections behind a Picture type condition.
 * ArtistFieldsSelections attaches __root through an Artist fragment.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Picture

object ArtistPictureSelections {
  private val __selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "picture",
      type = Picture.type
    ).selections(PictureSelections.__root).build()
  )

  val __root: List<CompiledField> = __selections

  /**
   * Unlike the album cover in AlbumPictureSelections, only the PictureUrls selection is spread
   * here, and PictureFields is not.
   */
  private object PictureSelections {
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
      ).selections(PictureUrlsSelections.selections).build()
    )

    val __root: List<CompiledSelection> = __selections
  }
}
