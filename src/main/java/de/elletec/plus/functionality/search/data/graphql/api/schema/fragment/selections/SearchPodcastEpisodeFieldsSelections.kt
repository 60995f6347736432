/*
 * Lists the fields read for a podcast episode result, including the parent podcast's id and title
 * and an optional image. The image path runs three levels deep: image (UploadFile) selects custom
 * (ImageFormat) with a size argument, and custom selects the file data in uploadFileFields. The
 * private lists are declared innermost first, in the order they are consumed, because object
 * properties initialise top to bottom.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormat
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Podcast
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UploadFile
import com.apollographql.apollo3.api.notNull

public object SearchPodcastEpisodeFieldsSelections {
  private val podcastFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Only url is guaranteed. altText, mime, width and height may each be null, so consumers must
   * handle an image whose dimensions are unknown.
   */
  private val uploadFileFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "altText",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "mime",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "width",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "height",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * custom takes its size from the imageSizePodcast variable, so the enclosing operation must
   * declare it. The returned format is nullable even when image itself is present.
   */
  private val imageFormatFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "custom",
      type = ImageFormat.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "size",
        value = CompiledVariable("imageSizePodcast")
      ).build()
    ))
    .selections(uploadFileFields)
    .build()
  )

  /**
   * description is aliased, so podcastDescription is its key in the response. Among the top-level
   * fields only image may be absent. seasonNumber, episodeNumber and duration are all non-null
   * Ints.
   */
  public val podcastEpisodeFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = MediaType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "seasonNumber",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "episodeNumber",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    ).alias("podcastDescription").build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "mediaTier",
      type = MediaTier.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "podcast",
      type = Podcast.type.notNull()
    ).selections(podcastFields)
    .build(),
    CompiledField.Builder(
      name = "image",
      type = UploadFile.type
    ).selections(imageFormatFields)
    .build()
  )
}
