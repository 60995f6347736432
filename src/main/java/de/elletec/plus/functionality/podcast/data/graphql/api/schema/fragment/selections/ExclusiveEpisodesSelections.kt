/*
 * Selects a page of podcast episodes from the episodes field under the alias exclusiveEpisodes, so
 * the response carries the result under that key. The field takes offset, premium, sort and take
 * from operation variables of the same names. It returns a required items list plus pageInfo with
 * hasNextPage and totalCount. Each item brings its __typename and, through an inline fragment on
 * PodcastEpisode, the full EpisodeSelections.fields, which also need the episodeImageSize
 * variable.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PageInfo
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastEpisode
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastEpisodes

internal object ExclusiveEpisodesSelections {
  /**
   * The inline fragment applies only when the item's type is PodcastEpisode, the single possible
   * type listed.
   */
  private val itemFields = run {
    val __onPodcastEpisode = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "PodcastEpisode",
        possibleTypes = listOf("PodcastEpisode")
      ).selections(
          EpisodeSelections.fields
        ).build()
    )

    __onPodcastEpisode
  }

  private val pageInfoFields = listOf(
        CompiledField.Builder(
            name = "hasNextPage",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "totalCount",
            type = GraphQLInt.type.notNull()
        ).build()
    )

  /**
   * items is a non-null list whose elements are nullable, because list() is applied to the
   * nullable PodcastEpisode type before notNull().
   */
  private val podcastEpisodesFields = listOf(CompiledField.Builder(
            name = "items",
            type = PodcastEpisode.type.list().notNull()
        ).selections(itemFields).build(), CompiledField.Builder(
            name = "pageInfo",
            type = PageInfo.type.notNull()
        ).selections(pageInfoFields).build())

  /**
   * The arguments are bound to variables rather than literal values, so the enclosing operation
   * must declare offset, premium, sort and take.
   */
  private val __fields =
      listOf(
          CompiledField.Builder(
              name = "episodes",
              type = PodcastEpisodes.type.notNull()
          ).alias("exclusiveEpisodes").arguments(listOf(
                  CompiledArgument.Builder("offset", CompiledVariable("offset")).build(),
                  CompiledArgument.Builder("premium", CompiledVariable("premium")).build(),
                  CompiledArgument.Builder("sort", CompiledVariable("sort")).build(),
                  CompiledArgument.Builder("take", CompiledVariable("take")).build()
              )).selections(podcastEpisodesFields).build()
      )

  val fields: List<CompiledField>
    get() = __fields
}
