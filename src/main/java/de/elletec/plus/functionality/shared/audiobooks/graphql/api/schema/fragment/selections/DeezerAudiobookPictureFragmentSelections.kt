/*
 * Describes the fields read from a Deezer audiobook picture. The `urls` field is requested four
 * times, once per display size, each under its own alias and with its own `pictureRequest`
 * variable. The list is built once when the object is first accessed and can serve as the
 * sub-selection of a picture-typed field.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledVariable
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

/**
 * A picture of a Deezer audiobook.
 */
object DeezerAudiobookPictureFragmentSelections {
  /**
   * The aliases `teaser`, `heroTeaser`, `detail` and `fullscreenPlayer` keep the four `urls`
   * results apart in the response, as GraphQL requires when one field is selected with different
   * arguments. The variables here have no `prh` prefix, so an operation using this selection must
   * declare `teaserPictureRequest`, `heroTeaserPictureRequest`, `detailPictureRequest` and
   * `fullscreenPlayerPictureRequest`.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "urls",
      type = GraphQLString.type.notNull().list().notNull()
    )
    .alias("teaser")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "pictureRequest",
        value = CompiledVariable("teaserPictureRequest")
      ).build()
    ))
    .build(),
    CompiledField.Builder(
      name = "urls",
      type = GraphQLString.type.notNull().list().notNull()
    )
    .alias("heroTeaser")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "pictureRequest",
        value = CompiledVariable("heroTeaserPictureRequest")
      ).build()
    ))
    .build(),
    CompiledField.Builder(
      name = "urls",
      type = GraphQLString.type.notNull().list().notNull()
    )
    .alias("detail")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "pictureRequest",
        value = CompiledVariable("detailPictureRequest")
      ).build()
    ))
    .build(),
    CompiledField.Builder(
      name = "urls",
      type = GraphQLString.type.notNull().list().notNull()
    )
    .alias("fullscreenPlayer")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "pictureRequest",
        value = CompiledVariable("fullscreenPlayerPictureRequest")
      ).build()
    ))
    .build()
  )
}
