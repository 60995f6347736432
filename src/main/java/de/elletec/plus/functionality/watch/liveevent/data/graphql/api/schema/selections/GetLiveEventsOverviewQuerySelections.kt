/*
 * Describes, as a tree of Apollo compiled fields, what the live events overview query selects. At
 * the root is a nullable liveEventsOverview that takes the overviewPage variable. Below it come
 * the overview's title and teaser rows, each row's title, optional overview page and event list,
 * and each event's scalar fields and artwork URLs. The private lists are built from the leaves
 * upward, each passed to selections() of the field above it. An object's properties initialize in
 * declaration order, so a list must be declared after every list it nests, or the builder would
 * receive null.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DateTime
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EventCategory
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveEvent
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveEventImage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveEventImages
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveEventTeaserRow
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveEventsOverview

object GetLiveEventsOverviewQuerySelections {
    /**
     * Selects only the nullable url of the landscape artwork, as a list of its own rather than one
     * shared with portraitUrlSelections.
     */
    private val landscapeUrlSelections = listOf(
        CompiledField.Builder(
            name = "url", type = GraphQLString.type
        ).build()
    )

    private val portraitUrlSelections = listOf(
        CompiledField.Builder(
            name = "url", type = GraphQLString.type
        ).build()
    )

    /**
     * Both artwork fields are nullable LiveEventImage objects, so an event may come back with
     * either image missing; each nests a one-field url selection.
     */
    private val imageSelections = listOf(
        CompiledField.Builder(
            name = "artworkLandscape", type = LiveEventImage.type
        ).selections(landscapeUrlSelections).build(),
        CompiledField.Builder(
            name = "artworkPortrait", type = LiveEventImage.type
        ).selections(portraitUrlSelections).build()
    )

    /**
     * Fields read for every event in a teaser row; all are non-null except formatId, and images is
     * the only nested object.
     */
    private val eventSelections = listOf(
        CompiledField.Builder(
            name = "id", type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "contentId", type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "formatId", type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "availableUntil", type = DateTime.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "displayStreamStart", type = DateTime.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title", type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "streamStart", type = DateTime.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "streamEnd", type = DateTime.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "eventCategory", type = EventCategory.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "eventSubCategory", type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "requiredPermission", type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "images", type = LiveEventImages.type.notNull()
        ).selections(imageSelections).build()
    )

    /**
     * Applied to each element of teaserRows in teaserRowSelections: a row's non-null title,
     * nullable overviewPage and its events, typed as a non-null list whose items are also
     * non-null.
     */
    private val overviewSelections = listOf(
        CompiledField.Builder(
            name = "title", type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "overviewPage", type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "events", type = LiveEvent.type.notNull().list().notNull()
        ).selections(eventSelections).build()
    )

    /**
     * Applied to the liveEventsOverview root: its title plus the teaserRows list, whose elements
     * use overviewSelections.
     */
    private val teaserRowSelections = listOf(
        CompiledField.Builder(
            name = "title", type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "teaserRows", type = LiveEventTeaserRow.type.notNull().list().notNull()
        ).selections(overviewSelections).build()

    )

    /**
     * The single root field; its overviewPage argument is bound to the operation variable of the
     * same name, so the value comes from the query's variables when it runs, and the nullable type
     * lets the whole overview be absent.
     */
    private val rootSelections = listOf(
        CompiledField.Builder(
            name = "liveEventsOverview", type = LiveEventsOverview.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "overviewPage",
                    value = CompiledVariable("overviewPage")
                ).build()
            )
        ).selections(teaserRowSelections).build()
    )

    /**
     * Returns the same prebuilt list on every access; nothing is rebuilt per call.
     */
    val selections: List<CompiledField>
        get() = rootSelections
}
