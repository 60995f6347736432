/*
 * Describes an audiobook result as a __typename field plus a fragment conditioned on PrhAudiobook,
 * so the audiobook fields apply only when the returned object has that type. The fragment reads a
 * teaser picture whose URLs depend on a request variable, author names, an aliased duration and an
 * optional bookshelf entry with an id and a purchased flag. The private lists are nested, in
 * declaration order, into prhAudiobookSelections, the only public member.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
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

public object SearchPrhAudiobookFieldsSelections {
  /**
   * urls is a non-null list of non-null strings, requested with pictureRequest bound to the
   * imageSizePrhAudioBook variable, which the enclosing operation must declare.
   */
  private val teaserPictureFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "urls",
      type = GraphQLString.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "pictureRequest",
        value = CompiledVariable("imageSizePrhAudioBook")
      ).build()
    ))
    .build()
  )

  /**
   * bookshelf is nullable, so purchased is available only when a bookshelf entry comes back.
   */
  private val bookshelfFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "purchased",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val prhAudiobookFields: List<CompiledField> = listOf(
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
    ).build(),
    CompiledField.Builder(
      name = "teaserImage",
      type = PrhAudiobookPicture.type.notNull()
    ).selections(teaserPictureFields)
    .build(),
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
    ).selections(bookshelfFields)
    .build()
  )

  /**
   * The element type is CompiledSelection because the list mixes a field with a fragment.
   * __typename is read so the object can be matched against the fragment's type condition. For any
   * other type, __typename is the only value selected.
   */
  public val prhAudiobookSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PrhAudiobook",
      possibleTypes = listOf("PrhAudiobook")
    ).selections(prhAudiobookFields)
    .build()
  )
}
