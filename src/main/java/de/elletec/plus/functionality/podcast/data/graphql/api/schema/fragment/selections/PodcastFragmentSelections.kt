/*
 * Defines the selection behind the podcast fragment, using the same keys that
 * PodcastFragmentImpl_ResponseAdapter reads and the same nullability. id, description, title, type
 * and mediaTier are non-null, while publisher and image are nullable. The image selection asks for
 * custom at the size given by the coverImageSize variable, which returns an optional altText and a
 * required url.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormat
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UploadFile

internal object PodcastFragmentSelections {
  private val customImageFields =
      listOf(
          CompiledField.Builder(
              name = "altText",
              type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
              name = "url",
              type = GraphQLString.type.notNull()
          ).build()
      )

  /**
   * Unlike the episode selection, which reads episodeImageSize, this binds size to coverImageSize,
   * so operations using the podcast fragment must declare that variable.
   */
  private val imageFields =
      listOf(
          CompiledField.Builder(
              name = "custom",
              type = ImageFormat.type
          ).arguments(
              listOf(
                  CompiledArgument.Builder("size", CompiledVariable("coverImageSize")).build()
              )
          ).selections(customImageFields).build()
      )

  /**
   * The key order here follows the adapter's RESPONSE_NAMES list. The adapter finds keys by name
   * through selectName, so their order in a response does not matter.
   */
  private val __fields =
      listOf(
          CompiledField.Builder(
              name = "id",
              type = GraphQLID.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "description",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "title",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "publisher",
              type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
              name = "type",
              type = MediaType.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "mediaTier",
              type = MediaTier.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "image",
              type = UploadFile.type
          ).selections(imageFields).build()
      )

  val fields: List<CompiledField>
    get() = __fields
}
