/*
 * Describes, as Apollo compiled fields, what the live events widgets query selects: a liveEvents
 * root with no arguments, returning a non-null list of non-null events. Each event carries text,
 * time, category and permission fields plus three artwork URLs. The private lists are declared
 * leaves first and fed into selections() of the field above them. This order is needed because an
 * object's properties initialize in declaration order, and a list declared later would still be
 * null when read. Only selections is visible outside.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DateTime
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EventCategory
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveEvent
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveEventImage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveEventImages

object GetWidgetsForLiveEventsQuerySelections {
    /**
     * Each of the three image fields gets its own one-field list selecting the nullable url.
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

    private val defaultUrlSelections = listOf(
        CompiledField.Builder(
            name = "url", type = GraphQLString.type
        ).build()
    )

    /**
     * Unlike the overview query, a third default image is selected next to the landscape and
     * portrait artwork; all three are nullable.
     */
    private val imageSelections = listOf(
        CompiledField.Builder(
            name = "artworkLandscape", type = LiveEventImage.type
        ).selections(landscapeUrlSelections).build(),
        CompiledField.Builder(
            name = "artworkPortrait", type = LiveEventImage.type
        ).selections(portraitUrlSelections).build(),
        CompiledField.Builder(
            name = "default", type = LiveEventImage.type
        ).selections(defaultUrlSelections).build()
    )

    /**
     * Fields read for each live event; location and shortDescription may be null, and subTitleTags
     * is a non-null list of non-null strings, so it is empty rather than absent when an event has
     * no tags.
     */
    private val eventSelections = listOf(
        CompiledField.Builder(
            name = "id", type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "contentId", type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title", type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "titlePress", type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "subTitleTags", type = GraphQLString.type.notNull().list().notNull()
        ).build(),
        CompiledField.Builder(
            name = "location", type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "requiredPermission", type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "images", type = LiveEventImages.type.notNull()
        ).selections(imageSelections).build(),
        CompiledField.Builder(
            name = "streamStart", type = DateTime.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "streamEnd", type = DateTime.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "availableUntil", type = DateTime.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "displayStreamStart", type = DateTime.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "eventCategory", type = EventCategory.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "eventSubCategory", type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "description", type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "shortDescription", type = GraphQLString.type
        ).build()
    )

    /**
     * Sole root field, taking no arguments, so this query needs no variables.
     */
    private val rootSelections = listOf(
        CompiledField.Builder(
            name = "liveEvents", type = LiveEvent.type.notNull().list().notNull()
        ).selections(eventSelections).build()
    )

    /**
     * Returns the same prebuilt list on every access.
     */
    val selections: List<CompiledField>
        get() = rootSelections
}
