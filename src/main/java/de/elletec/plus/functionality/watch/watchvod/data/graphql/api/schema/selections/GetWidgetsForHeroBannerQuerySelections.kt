/*
 * Describes, as a tree of Apollo compiled selections, the shape of a query for the hero banner of
 * an editorial view. The editorialView field takes a filter variable and two fixed arguments, name
 * "home" and type "WATCH", and returns widgets whose items are a list of Widget. Only items of
 * type HighlightWidget select more than __typename: an id and a list of elements. Each element
 * then picks its fields by __typename from five branches (Movie, Format, ExternalTeaser, LiveEvent
 * and LiveTvProgramTeaser), and each branch pulls its fields from a shared hero or teaser fragment
 * selection. The lists are declared innermost-first so that each one exists before the list that
 * nests it.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.EditorialView
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Widget
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WidgetElement
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Widgets
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.HeroFormatSelections
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.HeroLiveEventSelections
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.HeroLiveTvSelections
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.HeroMovieSelections
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserExternalSelections

public object GetWidgetsForHeroBannerQuerySelections {
  /**
   * Body of the Movie branch: __typename again, plus the fields from
   * HeroMovieSelections.selections under the same condition.
   */
  private val movieSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Movie",
            possibleTypes = listOf("Movie")
        )
        .selections(HeroMovieSelections.selections).build()
    )

  /**
   * Body of the Format branch, which takes its fields from HeroFormatSelections.selections.
   */
  private val formatSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Format",
            possibleTypes = listOf("Format")
        )
        .selections(HeroFormatSelections.selections).build()
    )

  /**
   * Body of the ExternalTeaser branch; unlike the other branches it uses the teaser fragment
   * TeaserExternalSelections rather than a hero one.
   */
  private val externalTeaserSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ExternalTeaser",
            possibleTypes = listOf("ExternalTeaser")
        )
        .selections(TeaserExternalSelections.selections).build()
    )

  /**
   * Body of the LiveEvent branch, which takes its fields from HeroLiveEventSelections.selections.
   */
  private val liveEventSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "LiveEvent",
            possibleTypes = listOf("LiveEvent")
        )
        .selections(HeroLiveEventSelections.selections).build()
    )

  /**
   * Body of the LiveTvProgramTeaser branch, which takes its fields from
   * HeroLiveTvSelections.selections.
   */
  private val liveTvProgramSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "LiveTvProgramTeaser",
            possibleTypes = listOf("LiveTvProgramTeaser")
        )
        .selections(HeroLiveTvSelections.selections).build()
    )

  /**
   * For example, an element with __typename "LiveEvent" gets only the LiveEvent branch and so the
   * HeroLiveEventSelections fields. An element whose type matches none of the five conditions gets
   * only __typename.
   */
  private val elementSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Movie",
            possibleTypes = listOf("Movie")
        )
        .selections(movieSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "Format",
            possibleTypes = listOf("Format")
        )
        .selections(formatSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "ExternalTeaser",
            possibleTypes = listOf("ExternalTeaser")
        )
        .selections(externalTeaserSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "LiveEvent",
            possibleTypes = listOf("LiveEvent")
        )
        .selections(liveEventSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "LiveTvProgramTeaser",
            possibleTypes = listOf("LiveTvProgramTeaser")
        )
        .selections(liveTvProgramSelections).build()
    )

  /**
   * Fields of a HighlightWidget: a non-null id and elements typed [WidgetElement]!, so the list is
   * present but single elements may be null.
   */
  private val highlightWidgetElementSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "elements",
            type = WidgetElement.type.list().notNull()
        )
        .selections(elementSelections).build()
    )

  /**
   * A widget item that is not a HighlightWidget matches no fragment here and yields only its
   * __typename.
   */
  private val highlightWidgetSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "HighlightWidget",
            possibleTypes = listOf("HighlightWidget")
        )
        .selections(highlightWidgetElementSelections).build()
    )

  /**
   * The items are typed [Widget]!, which is a non-null list whose entries may be null.
   */
  private val widgetItemsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "items",
            type = Widget.type.list().notNull()
        )
        .selections(highlightWidgetSelections).build()
    )

  /**
   * widgets is non-null and exposes only the items list.
   */
  private val widgetsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "widgets",
            type = Widgets.type.notNull()
        ).selections(widgetItemsSelections).build()
    )

  /**
   * Only filter is read from the operation's variables; name and type are fixed at "home" and
   * "WATCH", so the caller cannot change them.
   */
  private val editorialViewSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "editorialView",
            type = EditorialView.type.notNull()
        )
        .arguments(listOf(
          CompiledArgument.Builder(
              name = "filter",
              value = CompiledVariable("filter")
          ).build(),
          CompiledArgument.Builder(
              name = "name",
              value = "home"
          ).build(),
          CompiledArgument.Builder(
              name = "type",
              value = "WATCH"
          ).build()
        ))
        .selections(widgetsSelections).build()
    )

  /**
   * Public entry point to the whole tree.
   */
  public val __root: List<CompiledSelection> = editorialViewSelections
}
