/*
 * Builds the selection tree of GetLiveEventDetailsQuery bottom-up, so each list is referenced by
 * the one declared after it. Object properties initialize in declaration order, so a list must
 * stay above its user. getLiveEventSelections exposes only the root.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveEvent
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.selections.LiveEventFragmentSelections

/**
 * Compiled selections of GetLiveEventDetailsQuery (the normalized cache reads them), written from the query's document:
 * liveEvent(id) { __typename ...LiveEventFragment }
 */
object GetLiveEventDetailsQuerySelections {
    /**
     * The fragment's fields apply only when the record's __typename is listed in possibleTypes, so
     * __typename is selected beside it.
     */
    private val liveEventSelections: List<CompiledSelection> =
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
     * The liveEvent field is nullable, so a null liveEvent is a valid result. Its id argument is
     * resolved by name from the variables that GetLiveEventDetailsQuery_VariablesAdapter writes.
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
     * Returns the same root list on every call.
     */
    fun getLiveEventSelections(): List<CompiledSelection> = rootSelections
}
