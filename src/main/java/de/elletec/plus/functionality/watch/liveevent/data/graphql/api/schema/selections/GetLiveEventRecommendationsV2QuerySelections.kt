/*
 * Describes GetLiveEventRecommendationsV2Query. The root is liveEventV2, looked up by the
 * liveEventV2Id variable, and it holds an id and an entity. The entity branches by __typename. The
 * live and VoD branches select only directlyRelatedContentField, not the full V2 event fields. The
 * error branch keeps the error fields. Branch lists are declared above entitySelections and the
 * root, matching the object's top-to-bottom initialization.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveEventResult
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveEventV2
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.selections.DirectlyRelatedContentV2FragmentSelections
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.selections.LiveEventErrorV2FragmentSelections
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.selections.LiveEventV2FragmentSelections
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.selections.LiveEventVoDV2FragmentSelections

/**
 * Compiled selections of GetLiveEventRecommendationsV2Query (the normalized cache reads them), written from the query's document:
 * liveEventV2(id) { id entity { ...on LiveEventError / LiveEvent / LiveEventVoD with the directly related content } }
 */
object GetLiveEventRecommendationsV2QuerySelections {
    /**
     * For a LiveEventError entity, the error fields are read even though this query otherwise asks
     * only for related content.
     */
    private val onLiveEventErrorSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull(),
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "LiveEventError",
                possibleTypes = listOf("LiveEventError"),
            ).selections(LiveEventErrorV2FragmentSelections.fields).build(),
        )

    /**
     * For a LiveEvent entity, only the directly related content is selected, besides __typename.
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
            ).selections(DirectlyRelatedContentV2FragmentSelections.directlyRelatedContentField).build(),
        )

    /**
     * The same related-content selection applies to a LiveEventVoD entity, under its own type
     * condition.
     */
    private val onLiveEventVoDSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull(),
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "LiveEventVoD",
                possibleTypes = listOf("LiveEventVoD"),
            ).selections(DirectlyRelatedContentV2FragmentSelections.directlyRelatedContentField).build(),
        )

    /**
     * Dispatches on the entity's __typename. For example, "LiveEventVoD" matches only the third
     * fragment, so just __typename and the directly related content are read.
     */
    private val entitySelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull(),
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "LiveEventError",
                possibleTypes = listOf("LiveEventError"),
            ).selections(onLiveEventErrorSelections).build(),
            CompiledFragment.Builder(
                typeCondition = "LiveEvent",
                possibleTypes = listOf("LiveEvent"),
            ).selections(onLiveEventSelections).build(),
            CompiledFragment.Builder(
                typeCondition = "LiveEventVoD",
                possibleTypes = listOf("LiveEventVoD"),
            ).selections(onLiveEventVoDSelections).build(),
        )

    /**
     * id and entity are both required, non-null fields of liveEventV2.
     */
    private val liveEventV2Selections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "id",
                type = GraphQLID.type.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "entity",
                type = LiveEventResult.type.notNull(),
            ).selections(entitySelections).build(),
        )

    /**
     * The root field is nullable, with its id argument resolved from the liveEventV2Id variable.
     */
    private val rootSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "liveEventV2",
                type = LiveEventV2.type,
            ).arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "id",
                        value = CompiledVariable("liveEventV2Id"),
                    ).build(),
                ),
            ).selections(liveEventV2Selections).build(),
        )

    /**
     * Returns the shared root list on each access.
     */
    val getLiveEventV2Selections: List<CompiledSelection>
        get() = rootSelections
}
