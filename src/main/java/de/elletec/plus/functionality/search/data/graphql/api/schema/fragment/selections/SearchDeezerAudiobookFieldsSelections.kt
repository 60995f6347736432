/*
 * Lists the fields read for an audiobook search hit: id, title, a teaser image, authors and an
 * aliased duration. The teaser image's urls field takes its pictureRequest argument from an
 * operation variable rather than a literal. Any operation built on these selections must therefore
 * declare that variable.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookContributor
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookPicture
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Duration
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

object SearchDeezerAudiobookFieldsSelections {
  /**
   * urls is a list of strings, and neither the list nor its elements may be null. Its argument is
   * a CompiledVariable, resolved by name from the operation's variables when the arguments are
   * evaluated.
   */
  private val pictureSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      "urls",
      GraphQLString.type.notNull().list().notNull()
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(
          "pictureRequest",
          CompiledVariable(
            name = "imageSizeDeezerAudioBook"
          )
        )
        .build()
      )
    )
    .build()
  )

  /**
   * Each author contributes only a name, which may not be null.
   */
  private val authorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      "name",
      GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * duration uses the Duration type and is aliased, so its response key is not duration and does
   * not clash with the music duration fields. teaserImage may not be null, and authors is a list
   * of contributors in which neither the list nor its elements may be null.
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
      "teaserImage",
      DeezerAudiobookPicture.type.notNull()
    )
    .selections(
      selections = pictureSelections
    )
    .build(),
    CompiledField.Builder(
      "authors",
      DeezerAudiobookContributor.type.notNull().list().notNull()
    )
    .selections(
      selections = authorSelections
    )
    .build(),
    CompiledField.Builder(
      "duration",
      Duration.type
    )
    .alias("deezerAudiobooksDuration")
    .build()
  )
}
