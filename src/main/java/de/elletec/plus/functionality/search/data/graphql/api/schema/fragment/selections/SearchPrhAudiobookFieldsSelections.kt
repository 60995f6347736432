package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookBookshelfContext
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Duration
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PrhAudiobookPicture

/**
 * Selection tree for the PRH audiobook fragment. Its public list holds CompiledSelection rather
 * than CompiledField because it contains an inline fragment.
 */
public object SearchPrhAudiobookFieldsSelections {
  /**
   * "urls" passes the imageSizePrhAudioBook variable as pictureRequest. The operation must declare
   * it, and each distinct value gets its own cache key for this field.
   */
  private val teaserPictureFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "urls",
      type = CompiledGraphQL.b(CompiledGraphQL.a(CompiledGraphQL.b(GraphQLString.type)))
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "pictureRequest",
        value = CompiledVariable("imageSizePrhAudioBook")
      ).build()
    ))
    .build()
  )

  private val bookshelfFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledGraphQL.b(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "purchased",
      type = CompiledGraphQL.b(GraphQLBoolean.type)
    ).build()
  )

  /**
   * duration is aliased to prhAudiobookDuration because it is of type Duration, while the podcast
   * episode duration is GraphQLInt. Under one shared key the two could not merge.
   */
  private val prhAudiobookFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledGraphQL.b(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "teaserImage",
      type = CompiledGraphQL.b(PrhAudiobookPicture.type)
    ).selections(teaserPictureFields)
    .build(),
    CompiledField.Builder(
      name = "authorNames",
      type = CompiledGraphQL.b(CompiledGraphQL.a(CompiledGraphQL.b(GraphQLString.type)))
    ).build(),
    CompiledField.Builder(
      name = "duration",
      type = CompiledGraphQL.b(Duration.type)
    ).alias("prhAudiobookDuration").build(),
    CompiledField.Builder(
      name = "bookshelf",
      type = AudiobookBookshelfContext.type
    ).selections(bookshelfFields)
    .build()
  )

  /**
   * __typename is selected next to the fragment so the returned object's type is known.
   * prhAudiobookFields apply only when that type is PrhAudiobook, the single entry in
   * possibleTypes. Without __typename there is no way to decide whether the fragment matches.
   */
  public val prhAudiobookSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PrhAudiobook",
      possibleTypes = listOf("PrhAudiobook")
    ).selections(prhAudiobookFields)
    .build()
  )
}
