/*
 * Gives the compiled selections for a music radio entry. Several fields are aliased, so their
 * response keys differ from the schema names, and images reuse the shared MusicProxyImage fragment
 * pattern. adTag and presentedBy are the only nullable scalars, and validUntil is a float that may
 * not be null.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLFloat
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicProxyImage

object MusicRadioFieldsSelections {
  /**
   * Image entries: __typename, then the MusicProxyImage fragment with size and url.
   */
  private val imageSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      "__typename",
      GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "MusicProxyImage",
      possibleTypes = listOf("MusicProxyImage")
    )
    .selections(
      MusicImageFieldsSelections.selections
    )
    .build()
  )

  /**
   * Alias mapping: name is read as radioTitle, title as trackTitle and playlist as radioUrl. Code
   * reading the response must use the alias; for example, a radio object carries radioTitle rather
   * than name. The images list may itself be null, but its elements may not.
   */
  val selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      "id",
      GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "adTag",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      "name",
      GraphQLString.type.notNull()
    )
    .alias("radioTitle")
    .build(),
    CompiledField.Builder(
      "title",
      GraphQLString.type.notNull()
    )
    .alias("trackTitle")
    .build(),
    CompiledField.Builder(
      "artistName",
      GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      "playlist",
      GraphQLString.type.notNull()
    )
    .alias("radioUrl")
    .build(),
    CompiledField.Builder(
      name = "presentedBy",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      "validUntil",
      GraphQLFloat.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      "images",
      MusicProxyImage.type.notNull().list()
    )
    .selections(
      selections = imageSelections
    )
    .build()
  )
}
