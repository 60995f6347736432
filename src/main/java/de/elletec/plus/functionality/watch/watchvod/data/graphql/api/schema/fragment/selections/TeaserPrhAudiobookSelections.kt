/*
 * Lists the fields an audiobook teaser fragment selects, in Apollo's compiled selection form, from
 * the flat teaser values down to picture URLs and bookshelf state. urlsFields and bookshelfFields
 * are nested under teaserImage and bookshelf in teaserFields, so they are declared first and are
 * initialised before that list is built.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookBookshelfContext
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Duration
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PrhAudiobookPicture
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object TeaserPrhAudiobookSelections {
  /**
   * urls takes its pictureRequest argument from the imageSizePrhAudioBook variable. The type is a
   * non-null list of non-null strings, so neither the list nor any entry may be null.
   */
  private val urlsFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "urls",
      type = GraphQLString.type.notNull().list().notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "pictureRequest",
          value = CompiledVariable("imageSizePrhAudioBook")
        ).build()
      )).build()
  )

  /**
   * Bookshelf state needs both id and a purchased flag whenever the bookshelf object is present.
   */
  private val bookshelfFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "purchased",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * description and duration come back under the keys audioPrhAudiobookDescription and
   * prhAudiobookDuration. Of the two nested objects, teaserImage must be present and bookshelf may
   * be null.
   */
  public val teaserFields: List<CompiledSelection> = listOf(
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
      type = GraphQLString.type.notNull()
    ).alias("audioPrhAudiobookDescription").build(),
    CompiledField.Builder(
      name = "teaserImage",
      type = PrhAudiobookPicture.type.notNull()
    ).selections(urlsFields).build(),
    CompiledField.Builder(
      name = "authorNames",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "duration",
      type = Duration.type.notNull()
    ).alias("prhAudiobookDuration").build(),
    CompiledField.Builder(
      name = "bookshelf",
      type = AudiobookBookshelfContext.type
    ).selections(bookshelfFields).build()
  )
}
