/*
 * Describes the fields read when a PRH audiobook appears as a teaser: id, title, a teaser picture
 * in two sizes, author names, the purchase flag and an optional favorite timestamp. It is a
 * reduced form of BasePrhAudiobookFragmentSelections, with its own private sub-selection lists
 * attached to `selections` through `.selections(...)`. As in the other objects, the private lists
 * must be declared above `selections`, because Kotlin initializes an object's properties in
 * declaration order and a later one would still be null.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledVariable
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookBookshelfContext
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookFavorite
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DateTime
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PrhAudiobookPicture

/**
 * A PRH audiobook displayed as teaser.
 */
object prhAudiobookTeaserSelections {
  /**
   * Requests the `urls` field twice under the aliases `teaser` and `heroTeaser`, with the
   * `prh`-prefixed variables, so an operation using this selection must declare
   * `prhTeaserPictureRequest` and `prhHeroTeaserPictureRequest`. These are the same variable names
   * as in the base PRH selection, so both can share one operation's values.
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
        value = CompiledVariable("prhTeaserPictureRequest")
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
        value = CompiledVariable("prhHeroTeaserPictureRequest")
      ).build()
    ))
    .build()
  )

  /**
   * Same `purchased` flag as the bookshelf sub-selection of the base PRH selection, read only when
   * `bookshelf` is not null.
   */
  private val __bookshelfSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "purchased",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Nullable `createdAt` of the favorite, so a favorite object may come back with this value null.
   */
  private val __favoriteSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createdAt",
      type = DateTime.type
    ).build()
  )

  /**
   * Root selection. Authors come as a non-null list of non-null strings in `authorNames`, not as
   * contributor objects. `bookshelf` and `favorite` are nullable, so either may come back as null.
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
      type = PrhAudiobookPicture.type.notNull()
    )
    .selections(__pictureSelections)
    .build(),
    CompiledField.Builder(
      name = "authorNames",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "bookshelf",
      type = AudiobookBookshelfContext.type
    )
    .selections(__bookshelfSelections)
    .build(),
    CompiledField.Builder(
      name = "favorite",
      type = AudiobookFavorite.type
    )
    .selections(__favoriteSelections)
    .build()
  )
}
