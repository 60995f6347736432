/*
 * Lists the fields read for a podcast result: identity, type, title, aliased description,
 * publisher, tier, an optional image and the id of its first free episode. The image path matches
 * the one in SearchPodcastEpisodeFieldsSelections: custom with the imageSizePodcast size, then the
 * file data. Within one operation, podcasts and episodes therefore receive the same size value.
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
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastEpisode
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UploadFile
import com.apollographql.apollo3.api.notNull

public object SearchPodcastFieldsSelections {
  /**
   * Declared before customImageFields, which nests it, because object properties initialise top to
   * bottom.
   */
  private val imageFields: List<CompiledField> = listOf(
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
   * custom is nullable, so a podcast can have an image object whose custom format is still
   * missing.
   */
  private val customImageFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "custom",
      type = ImageFormat.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "size",
        value = CompiledVariable("imageSizePodcast")
      ).build()
    ))
    .selections(imageFields)
    .build()
  )

  /**
   * Only the episode id is selected, so firstFreeEpisode gives a reference to look up rather than
   * the episode's other data. The field itself is nullable, so a podcast may have no free episode.
   */
  private val episodeIdFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * publisher, image and firstFreeEpisode are the nullable fields here; the rest are non-null.
   * description arrives under the key podcastDescription.
   */
  public val podcastFields: List<CompiledField> = listOf(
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
      name = "description",
      type = GraphQLString.type.notNull()
    ).alias("podcastDescription").build(),
    CompiledField.Builder(
      name = "publisher",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = UploadFile.type
    ).selections(customImageFields)
    .build(),
    CompiledField.Builder(
      name = "mediaTier",
      type = MediaTier.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "firstFreeEpisode",
      type = PodcastEpisode.type
    ).selections(episodeIdFields)
    .build()
  )
}
