/*
 * Describes, as Apollo compiled selections, the fields read for a music playlist: six scalars that
 * may not be null, followed by an images list. The image entries select __typename and apply the
 * MusicProxyImage fragment, whose fields come from the shared music image selections.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicProxyImage

object MusicPlaylistFieldsSelections {
  /**
   * A private copy of the __typename-plus-fragment pattern also used for album, artist and radio
   * images. The fragment applies only when __typename is MusicProxyImage.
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
   * Unlike the album and radio selections, nothing here is aliased, so each response key equals
   * its field name. duration and tracksCount are integers that may not be null, and images is a
   * nullable list whose elements may not be null.
   */
  val selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      "id",
      GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      "title",
      GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      "owner",
      GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      "universalLink",
      GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      "duration",
      GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      "tracksCount",
      GraphQLInt.type.notNull()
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
