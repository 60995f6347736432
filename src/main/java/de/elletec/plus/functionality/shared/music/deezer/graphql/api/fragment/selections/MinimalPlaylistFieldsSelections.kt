/*
 * Lists the short playlist form: id, title, an optional description, counts, duration, creation
 * date and an optional picture. The public list is the entry point. The private picture list is
 * nested under the picture field. It pulls in the shared picture URL and picture detail selections
 * through two Picture fragments. The private list sits above the public one because object
 * properties initialize top to bottom, and the public list reads it.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Date
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLID
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLInt
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Picture

public object MinimalPlaylistFieldsSelections {
  private val pictureSelections: List<CompiledSelection> = listOf(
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
      possibleTypes = listOf("Picture")
    ).selections(PictureUrlsSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "Picture",
      possibleTypes = listOf("Picture")
    ).selections(PictureFieldsSelections.selections).build()
  )

  /**
   * description and picture are the only nullable fields here. estimatedTracksCount and
   * estimatedDuration are declared as non-null Ints, so the schema promises a number rather than a
   * null.
   */
  public val selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "estimatedTracksCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isFromFavoriteTracks",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "estimatedDuration",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "creationDate",
      type = Date.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "picture",
      type = Picture.type
    ).selections(pictureSelections).build()
  )
}
