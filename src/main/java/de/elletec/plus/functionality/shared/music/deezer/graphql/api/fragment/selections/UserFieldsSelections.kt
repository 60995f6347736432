/*
 * Lists the selections for a user: a non-null id and name plus an optional picture. The picture's
 * contents come from two fragment spreads on Picture, built from `PictureFieldsSelections` and
 * `PictureUrlsSelections`.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLID
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Picture
import com.apollographql.apollo3.api.notNull

public object UserFieldsSelections {
  /**
   * `__typename` is selected inside picture so that both spreads, each restricted to the Picture
   * type, can be matched against the object actually returned.
   */
  private val __picture: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Picture",
      possibleTypes = listOf("Picture")
    ).selections(PictureFieldsSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "Picture",
      possibleTypes = listOf("Picture")
    ).selections(PictureUrlsSelections.selections).build()
  )

  private val __selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "picture",
      type = Picture.type
    ).selections(__picture).build()
  )

  /**
   * Unlike the public lists in the other selection objects here, this one is typed as
   * `CompiledField` rather than `CompiledSelection`.
   */
  public val selections: List<CompiledField> = __selections
}
