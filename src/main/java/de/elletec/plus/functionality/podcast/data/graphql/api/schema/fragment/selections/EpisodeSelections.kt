/*
 * Describes the fields selected for a podcast episode: scalar details marked non-null, an optional
 * image and an optional next episode. The image selection passes the episodeImageSize variable as
 * the size argument of custom, so any operation using these fields has to define that variable.
 * nextEpisode selects only its id rather than another full episode.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormat
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastEpisode
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UploadFile

internal object EpisodeSelections {
  /**
   * These are the inner fields of custom: url must be present, while altText may be null.
   */
  private val customImageFields =
      listOf(
          CompiledField.Builder(
              name = "url",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "altText",
              type = GraphQLString.type
          ).build()
      )

  /**
   * custom is a nullable ImageFormat. Its size comes from the operation variable episodeImageSize
   * when the request is made, not from a value fixed here.
   */
  private val imageFields =
      listOf(
          CompiledField.Builder(
              name = "custom",
              type = ImageFormat.type
          ).arguments(
              listOf(
                  CompiledArgument.Builder("size", CompiledVariable("episodeImageSize")).build()
              )
          ).selections(customImageFields).build()
      )

  /**
   * Only the id of the following episode is requested. The field itself has the nullable
   * PodcastEpisode type, so the response may hold null there.
   */
  private val nextEpisodeFields =
      listOf(
          CompiledField.Builder(
              name = "id",
              type = GraphQLID.type.notNull()
          ).build()
      )

  /**
   * Every field except image and nextEpisode is wrapped in notNull(), which marks it non-null in
   * the selection type. duration and episodeNumber are integers, while releaseDate is a string.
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
              name = "duration",
              type = GraphQLInt.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "episodeNumber",
              type = GraphQLInt.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "releaseDate",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "title",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "url",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "image",
              type = UploadFile.type
          ).selections(imageFields).build(),
          CompiledField.Builder(
              name = "episodeType",
              type = EpisodeType.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "nextEpisode",
              type = PodcastEpisode.type
          ).selections(nextEpisodeFields).build()
      )

  val fields: List<CompiledField>
    get() = __fields
}
