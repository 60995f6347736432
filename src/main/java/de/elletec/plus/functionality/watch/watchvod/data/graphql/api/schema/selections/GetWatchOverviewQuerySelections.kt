/*
 * Describes, as a tree of Apollo compiled selections, the shape of a paged overview query driven
 * by the filter and pagination variables. The watchOverviewPage field returns pageInfo, which
 * holds hasNextPage and totalCount, and a list of elements. Each element selects __typename and
 * id, and then more fields depending on whether its type is Format or Movie, with those extra
 * fields coming from the shared teaser fragment selections. The lists are declared innermost-first
 * so that each one exists before the list that nests it.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchOverviewElement
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchOverviewPage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchOverviewPageInfo
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserFormatSelections
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserMovieSelections

public object GetWatchOverviewQuerySelections {
  /**
   * Paging state: hasNextPage is Boolean! and totalCount is Int!, both non-null.
   */
  private val pageInfoSelections: List<CompiledSelection> = listOf(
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
   * Body of the Format branch in elementSelections: it selects __typename again and, under the
   * same Format condition, adds the fields from TeaserFormatSelections.selections.
   */
  private val formatTypenameSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Format",
            possibleTypes = listOf("Format")
        )
        .selections(TeaserFormatSelections.selections).build()
    )

  /**
   * Body of the Movie branch, built the same way but taking its fields from
   * TeaserMovieSelections.movieSelections.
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
   * __typename is selected so the runtime can tell which fragment applies. For example, an element
   * with __typename "Movie" gets id plus the movie teaser fields, one with "Format" gets id plus
   * the format teaser fields, and an element of any other type gets only __typename and id.
   */
  private val elementSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Format",
            possibleTypes = listOf("Format")
        )
        .selections(formatTypenameSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "Movie",
            possibleTypes = listOf("Movie")
        )
        .selections(movieTypenameSelections).build()
    )

  /**
   * pageInfo is non-null, but elements is typed [WatchOverviewElement]!, so the list itself is
   * present while single entries in it may be null.
   */
  private val pageSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "pageInfo",
            type = WatchOverviewPageInfo.type.notNull()
        )
        .selections(pageInfoSelections).build(),
        CompiledField.Builder(
            name = "elements",
            type = WatchOverviewElement.type.list().notNull()
        )
        .selections(elementSelections).build()
    )

  /**
   * Both arguments are variables, so the caller's filter and pagination values pick the page that
   * is returned.
   */
  private val watchOverviewPageSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "watchOverviewPage",
            type = WatchOverviewPage.type.notNull()
        )
        .arguments(listOf(
          CompiledArgument.Builder(
              name = "filter",
              value = CompiledVariable("filter")
          ).build(),
          CompiledArgument.Builder(
              name = "pagination",
              value = CompiledVariable("pagination")
          ).build()
        ))
        .selections(pageSelections).build()
    )

  /**
   * Public entry point to the whole tree.
   */
  public val __root: List<CompiledSelection> = watchOverviewPageSelections
}
