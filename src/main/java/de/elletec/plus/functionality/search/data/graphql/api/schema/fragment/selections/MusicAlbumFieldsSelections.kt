/*
 * Describes, as Apollo compiled selections, the fields read for a music album: scalar fields plus
 * nested image and artist lists. Both nested lists select __typename and then a fragment whose
 * fields come from the shared image and artist selection objects, so a change there also changes
 * what an album reads. The public list is read by the track selections when they initialize, to
 * describe a track's album.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DateTime
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicAlbumType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicArtist
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicProxyImage

object MusicAlbumFieldsSelections {

  /**
   * Artist entries: __typename is selected first so the MusicArtist fragment can be matched
   * against each object's type before its fields apply.
   */
  private val artistSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      "__typename",
      GraphQLString.type.notNull()
    )
      .build(),
    CompiledFragment.Builder(
      typeCondition = "MusicArtist",
      possibleTypes = listOf("MusicArtist")
    )
      .selections(
        MusicArtistFieldsSelections.selections
      )
      .build()
  )

  /**
   * Image entries follow the same pattern, applying the MusicProxyImage fragment with size and url
   * to each element.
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
   * The "type" field is aliased, so its response key is albumType and not type. The images field
   * is a nullable list whose elements may not be null, while artists is a nullable list of
   * nullable artists.
   */
  val selections: List<CompiledSelection> = listOf(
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
      "releaseDate",
      DateTime.type
    )
      .build(),
    CompiledField.Builder(
      "type",
      MusicAlbumType.type
    )
      .alias("albumType")
      .build(),
    CompiledField.Builder(
      "images",
      MusicProxyImage.type.notNull().list()
    )
      .selections(
        imageSelections
      )
      .build(),
    CompiledField.Builder(
      "artists",
      MusicArtist.type.list()
    )
      .selections(
        artistSelections
      )
      .build()
  )
}
