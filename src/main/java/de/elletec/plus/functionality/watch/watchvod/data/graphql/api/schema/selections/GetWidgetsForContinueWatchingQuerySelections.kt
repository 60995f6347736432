/*
 * Describes, as a tree of Apollo compiled selections, the shape of a query for continue-watching
 * widget elements. The query has no variables: the single widgetElementsContinue field is called
 * with the fixed argument type "WATCH". Each element is told apart by its __typename. A
 * MovieWithProgress element yields a movie plus a progress record, and a SeriesEpisodeWithProgress
 * element yields a seriesEpisode plus a progress record. The movie and episode fields come from
 * the shared teaser fragment selections. The lists are declared innermost-first, since each one
 * nests lists defined above it.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.Episode
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLFloat
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Movie
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WidgetElementContinue
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WidgetElementMediaProgress
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserContinueFormatEpisodeSelections
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserMovieSelections

public object GetWidgetsForContinueWatchingQuerySelections {
  /**
   * Selections on the movie object: __typename, plus the fields from
   * TeaserMovieSelections.movieSelections under a Movie condition.
   */
  private val movieTypenameSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Movie",
            possibleTypes = listOf("Movie")
        )
        .selections(TeaserMovieSelections.movieSelections).build()
    )

  /**
   * The progress record of a movie. It has an id, a completed flag, progressAbsolute as Int! and
   * progressRelative as Float!, and all four are non-null.
   */
  private val movieProgressSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "completed",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "progressAbsolute",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "progressRelative",
            type = GraphQLFloat.type.notNull()
        ).build()
    )

  /**
   * Body of the MovieWithProgress branch. Both movie and progress are non-null, so an element of
   * this type always carries both.
   */
  private val movieWithProgressSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "movie",
            type = Movie.type.notNull()
        ).selections(movieTypenameSelections).build(),
        CompiledField.Builder(
            name = "progress",
            type = WidgetElementMediaProgress.type.notNull()
        ).selections(movieProgressSelections).build()
    )

  /**
   * Selections on the episode object: __typename, plus the fields from
   * TeaserContinueFormatEpisodeSelections.selections under an Episode condition.
   */
  private val episodeTypenameSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Episode",
            possibleTypes = listOf("Episode")
        )
        .selections(TeaserContinueFormatEpisodeSelections.selections).build()
    )

  /**
   * The progress record of an episode, with the same four non-null fields as
   * movieProgressSelections.
   */
  private val episodeProgressSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "completed",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "progressAbsolute",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "progressRelative",
            type = GraphQLFloat.type.notNull()
        ).build()
    )

  /**
   * Body of the SeriesEpisodeWithProgress branch, which pairs a non-null seriesEpisode with a
   * non-null progress record.
   */
  private val seriesEpisodeWithProgressSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "seriesEpisode",
            type = Episode.type.notNull()
        ).selections(episodeTypenameSelections).build(),
        CompiledField.Builder(
            name = "progress",
            type = WidgetElementMediaProgress.type.notNull()
        ).selections(episodeProgressSelections).build()
    )

  /**
   * Chooses fields by __typename. For example, an element typed "MovieWithProgress" gets movie and
   * progress, one typed "SeriesEpisodeWithProgress" gets seriesEpisode and progress, and any other
   * type gets only __typename.
   */
  private val continueElementSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "MovieWithProgress",
            possibleTypes = listOf("MovieWithProgress")
        )
        .selections(movieWithProgressSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "SeriesEpisodeWithProgress",
            possibleTypes = listOf("SeriesEpisodeWithProgress")
        )
        .selections(seriesEpisodeWithProgressSelections).build()
    )

  /**
   * The type argument is the literal "WATCH", not a variable. The result type
   * [WidgetElementContinue]! makes the list non-null but lets single elements be null.
   */
  private val widgetElementsContinueSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "widgetElementsContinue",
            type = WidgetElementContinue.type.list().notNull()
        )
        .arguments(listOf(
          CompiledArgument.Builder(
              name = "type",
              value = "WATCH"
          ).build()
        ))
        .selections(continueElementSelections).build()
    )

  /**
   * Public entry point to the whole tree.
   */
  public val __root: List<CompiledSelection> = widgetElementsContinueSelections
}
