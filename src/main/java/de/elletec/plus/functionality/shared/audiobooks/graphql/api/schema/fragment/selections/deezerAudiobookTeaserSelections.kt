/*
 * Describes the fields read when a Deezer audiobook appears as a teaser: id, title, a teaser
 * picture in two sizes, authors and an optional favorite timestamp. Each private list is the
 * sub-selection of one object field and is attached through `.selections(...)`. Kotlin initializes
 * object properties top to bottom, so these lists must stay declared before `selections`. Unlike
 * the PRH teaser, authors are objects with a `name` rather than a plain string list, and no
 * bookshelf context is read.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledVariable
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookFavorite
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DateTime
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookContributor
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookPicture
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

/**
 * A Deezer audiobook displayed as teaser.
 */
object deezerAudiobookTeaserSelections {
  /**
   * Only the `teaser` and `heroTeaser` sizes of the full picture selection, with the same
   * unprefixed variables as DeezerAudiobookPictureFragmentSelections, so an operation using this
   * selection needs `teaserPictureRequest` and `heroTeaserPictureRequest`.
   */
  private val __pictureSelections: List<CompiledSelection> = listOf(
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
    .build()
  )

  /**
   * Same single `name` field as DeezerAudiobookContributorFragmentSelections, kept as a private
   * list.
   */
  private val __authorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Reads the nullable `createdAt` timestamp of a favorite, where the base PRH selection reads
   * `isFavorite`.
   */
  private val __favoriteSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createdAt",
      type = DateTime.type
    ).build()
  )

  /**
   * `authors` is a non-null list of non-null contributors; for example, two authors give two
   * objects, each with a `name`. `favorite` is nullable and may come back as null.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "teaserImage",
      type = DeezerAudiobookPicture.type.notNull()
    )
    .selections(__pictureSelections)
    .build(),
    CompiledField.Builder(
      name = "authors",
      type = DeezerAudiobookContributor.type.notNull().list().notNull()
    )
    .selections(__authorSelections)
    .build(),
    CompiledField.Builder(
      name = "favorite",
      type = AudiobookFavorite.type
    )
    .selections(__favoriteSelections)
    .build()
  )
}
