/*
 * Describes, as Apollo runtime selection data, the fields that a PRH audiobook fragment reads.
 * These are identity and text fields, a teaser picture in four sizes, a nullable sample chapter,
 * and nullable bookshelf, progress and favorite contexts. Each private list is the sub-selection
 * of one object-typed field and is attached to that field in `selections` through
 * `.selections(...)`, so the public list forms a tree that Apollo can walk, for instance when
 * normalizing or reading cached records. Kotlin runs an object's property initializers top to
 * bottom, so the private lists must stay declared above `selections`; declared below it, they
 * would still be null when it is built. The sample chapter's fields come from
 * PrhAudiobookChapterFragmentSelections, which is initialized on first access.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookBookshelfContext
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookChapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookFavorite
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookListenProgress
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DateTime
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Duration
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.OriginType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PrhAudiobookPicture

/**
 * A PRH audiobook.
 */
object BasePrhAudiobookFragmentSelections {
  /**
   * Selects the same `urls` field four times with different `pictureRequest` arguments. GraphQL
   * only lets one field name appear with differing arguments under distinct aliases, so each copy
   * gets its own response key; for example, `fullscreenPlayer` and `heroTeaser` each become a
   * separate non-null list of non-null strings. The argument values are CompiledVariable
   * references, so any operation that uses this fragment must declare
   * `prhFullscreenPlayerPictureRequest`, `prhDetailPictureRequest`, `prhTeaserPictureRequest` and
   * `prhHeroTeaserPictureRequest`, which are resolved when the operation runs.
   */
  private val __pictureSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "urls",
      type = GraphQLString.type.notNull().list().notNull()
    )
    .alias("fullscreenPlayer")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "pictureRequest",
        value = CompiledVariable("prhFullscreenPlayerPictureRequest")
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
        value = CompiledVariable("prhDetailPictureRequest")
      ).build()
    ))
    .build(),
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
   * Reads `__typename` beside an inline fragment on AudiobookChapter so that the fragment's fields
   * can be matched against the object's actual type. Because `possibleTypes` holds only
   * AudiobookChapter, the chapter fields from PrhAudiobookChapterFragmentSelections apply only
   * when `__typename` is that name.
   */
  private val __chapterSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AudiobookChapter",
      possibleTypes = listOf("AudiobookChapter")
    ).selections(
      selections = PrhAudiobookChapterFragmentSelections.selections
    ).build()
  )

  /**
   * Sub-selection of the nullable `bookshelf` field; the non-null `purchased` flag is read only
   * when a bookshelf context is returned.
   */
  private val __purchasedSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "purchased",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Sub-selection of `progress`: the chapter reference `chapterRrn` and `playedDurationInChapter`
   * as a GraphQL Int, both non-null whenever `progress` itself is present.
   */
  private val __progressSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "chapterRrn",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "playedDurationInChapter",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Sub-selection of `favorite`, reading only the non-null `isFavorite` flag; the teaser
   * selections read `createdAt` here instead.
   */
  private val __favoriteSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isFavorite",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Root selection of the fragment. Every field from `id` to `duration` is declared non-null, so a
   * null value there does not match this selection. `sample`, `bookshelf`, `progress` and
   * `favorite` are nullable and may come back as null, in which case their sub-selections have
   * nothing to read.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isbn",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "origin",
      type = OriginType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "teaserImage",
      type = PrhAudiobookPicture.type.notNull()
    )
    .selections(__pictureSelections)
    .build(),
    CompiledField.Builder(
      name = "speakerNames",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "authorNames",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "releaseDate",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "duration",
      type = Duration.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "sample",
      type = AudiobookChapter.type
    )
    .selections(__chapterSelections)
    .build(),
    CompiledField.Builder(
      name = "bookshelf",
      type = AudiobookBookshelfContext.type
    )
    .selections(__purchasedSelections)
    .build(),
    CompiledField.Builder(
      name = "progress",
      type = AudiobookListenProgress.type
    )
    .selections(__progressSelections)
    .build(),
    CompiledField.Builder(
      name = "favorite",
      type = AudiobookFavorite.type
    )
    .selections(__favoriteSelections)
    .build()
  )
}
