/*
 * Holds the compiled selections for a music artist: an id and name that may not be null, plus an
 * images list. The public list feeds the MusicArtist fragment inside the album selections. It is
 * typed as CompiledField, which still fits where a list of CompiledSelection is expected.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicProxyImage

object MusicArtistFieldsSelections {

  /**
   * Each image selects __typename, then the MusicProxyImage fragment built from the shared image
   * fields.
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
   * images is a nullable list whose elements may not be null.
   */
  val selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      "id",
      GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      "name",
      GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      "images",
      MusicProxyImage.type.notNull().list()
    )
    .selections(
      imageSelections
    )
    .build()
  )
}
