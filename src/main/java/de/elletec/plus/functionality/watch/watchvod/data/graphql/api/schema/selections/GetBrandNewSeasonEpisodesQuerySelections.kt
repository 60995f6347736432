/*
 * Builds the selection tree for the query that fetches one teaser list by id. If the list turns
 * out to be a BrandNewSeasonEpisodesTeaserList, the query also reads its id, title and episode
 * teasers. From the root down, the levels are teaserListById, a type condition on the list, the
 * teasers field, and then Episode conditions that spread TeaserFormatEpisodeSelections. Each lower
 * list is declared above the one that uses it, because object properties initialise in order.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import de.elletec.plus.functionality.shared.core.graphql.schema.type.BrandNewSeasonEpisodesTeaser
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TeaserList
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserFormatEpisodeSelections
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object GetBrandNewSeasonEpisodesQuerySelections {
  /**
   * Innermost level: __typename plus the shared episode fragment, applied only when the teaser is
   * an Episode.
   */
  private val episodeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Episode",
      possibleTypes = listOf("Episode")
    )
    .selections(TeaserFormatEpisodeSelections.selections).build()
  )

  /**
   * Repeats the Episode condition around episodeSelections, so an Episode teaser passes two
   * matching conditions before its fields are selected. Any other teaser type yields only
   * __typename.
   */
  private val teaserSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Episode",
      possibleTypes = listOf("Episode")
    ).selections(episodeSelections).build()
  )

  private val teaserListFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "teasers",
      type = BrandNewSeasonEpisodesTeaser.type.list().notNull()
    ).selections(teaserSelections).build()
  )

  /**
   * __typename tells the parser which concrete type TeaserList resolved to. For any type other
   * than BrandNewSeasonEpisodesTeaserList, only that name is read.
   */
  private val teaserListSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BrandNewSeasonEpisodesTeaserList",
      possibleTypes = listOf("BrandNewSeasonEpisodesTeaserList")
    ).selections(teaserListFields).build()
  )

  /**
   * The list id comes from the teaserListByIdId variable. teaserListById is nullable, so the whole
   * result may be null, for example when no list matches the id.
   */
  public val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "teaserListById",
      type = TeaserList.type
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "id",
          value = CompiledVariable("teaserListByIdId")
        ).build()
      )).selections(teaserListSelections).build()
  )
}
