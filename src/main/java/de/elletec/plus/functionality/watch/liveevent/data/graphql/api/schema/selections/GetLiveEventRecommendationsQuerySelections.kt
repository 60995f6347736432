/*
 * Describes GetLiveEventRecommendationsQuery, which asks for nothing but the related events of
 * liveEvent(id). The lists nest bottom-up. onLiveEventSelections sits inside
 * relatedLiveEventSelections, then liveEventSelections, then rootSelections. Each list is declared
 * before its user, because object properties initialize in order.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveEvent
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveEventResult
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.selections.LiveEventFragmentSelections

/**
 * Compiled selections of GetLiveEventRecommendationsQuery (the normalized cache reads them), written from the query's document:
 * liveEvent(id) { relatedLiveEvents { __typename ... on LiveEvent { __typename ...LiveEventFragment } } }
 */
object GetLiveEventRecommendationsQuerySelections {
    /**
     * Applies the LiveEventFragment fields to a related item whose __typename is LiveEvent.
     */
    private val onLiveEventSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull(),
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "LiveEvent",
                possibleTypes = listOf("LiveEvent"),
            ).selections(LiveEventFragmentSelections.selections).build(),
        )

    /**
     * Only LiveEvent members of LiveEventResult get fields here. A related item of any other type
     * keeps just its __typename.
     */
    private val relatedLiveEventSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull(),
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "LiveEvent",
                possibleTypes = listOf("LiveEvent"),
            ).selections(onLiveEventSelections).build(),
        )

    /**
     * This is the only field selected on the event itself. Its type [LiveEventResult!] allows a
     * null list but no null elements.
     */
    private val liveEventSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "relatedLiveEvents",
                type = LiveEventResult.type.notNull().list(),
            ).selections(relatedLiveEventSelections).build(),
        )

    /**
     * The liveEvent field is nullable, and its id comes from the liveEventId variable.
     */
    private val rootSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "liveEvent",
                type = LiveEvent.type,
            ).arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "id",
                        value = CompiledVariable("liveEventId"),
                    ).build(),
                ),
            ).selections(liveEventSelections).build(),
        )

    /**
     * Returns the root list built at initialization.
     */
    val liveEvent: List<CompiledSelection>
        get() = rootSelections
}
