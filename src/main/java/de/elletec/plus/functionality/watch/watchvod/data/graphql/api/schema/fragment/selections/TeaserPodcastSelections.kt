/*
 * Describes, as an Apollo compiled selection tree, which fields a podcast teaser fragment requests
 * and how its nested objects are shaped, so the runtime can walk responses and cache records by
 * that structure. The private lists are the inner levels, and selections() nests them into
 * teaserFields, the only public list. Kotlin object properties initialise in declaration order, so
 * each nested list must stay above the list that uses it; otherwise the reference would still be
 * null when teaserFields is built.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormat
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastCategories
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastCategory
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastEpisode
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UploadFile
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object TeaserPodcastSelections {
  /**
   * Selected for each category item: id must be present, while title may be null.
   */
  private val categoryFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Wraps categoryFields under items. The type is a non-null list whose entries may be null, so an
   * empty list is valid but a missing items field is not.
   */
  private val itemsFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = PodcastCategory.type.list().notNull()
    ).selections(categoryFields).build()
  )

  private val imageFields: List<CompiledSelection> = listOf(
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
   * The custom field takes its size argument from the operation variable imageSizePodcast when the
   * request is made. Because the argument belongs to the field, cached results for different sizes
   * are stored under different field keys. altText may be null, but url may not.
   */
  private val customImageFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "custom",
      type = ImageFormat.type
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "size",
          value = CompiledVariable("imageSizePodcast")
        ).build()
      )).selections(imageFields).build()
  )

  private val episodeIdFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * In the response, description and categories appear under their aliases, podcastDescription and
   * podcastCategories, so anything reading the data must use those keys. Both image and
   * firstFreeEpisode may be null, and from the episode only its id is selected.
   */
  public val teaserFields: List<CompiledSelection> = listOf(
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
      name = "mediaTier",
      type = MediaTier.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "getsNotified",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "categories",
      type = PodcastCategories.type.notNull()
    ).alias("podcastCategories").selections(itemsFields).build(),
    CompiledField.Builder(
      name = "image",
      type = UploadFile.type
    ).selections(customImageFields).build(),
    CompiledField.Builder(
      name = "firstFreeEpisode",
      type = PodcastEpisode.type
    ).selections(episodeIdFields).build()
  )
}
