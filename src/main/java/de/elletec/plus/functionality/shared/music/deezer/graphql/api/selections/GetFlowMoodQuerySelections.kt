/*
 * Builds the compiled selection tree that the Apollo runtime uses to read the flow-mood query's
 * response, going from me to its flowMoods list and then to each mood's fields. Each property
 * holds one level and is declared above the level that wraps it. A Kotlin object initializes its
 * properties top to bottom, so a reference to a property declared later would still be null. Only
 * selections is public.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.FlowMoodMetadataSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.FlowMood
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PrivateUser
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * This query returns all available moods for a user.
 */
object GetFlowMoodQuerySelections {
    /**
     * __typename is always requested next to the fragment so the runtime can compare it with the
     * possible types, Flow or FlowConfig. The FlowMoodMetadata fields apply only when they match.
     */
    private val flowMoodFragmentSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
      CompiledFragment.Builder(
            typeCondition = "FlowMood",
            possibleTypes = listOf("Flow", "FlowConfig")
        ).selections(
            selections = FlowMoodMetadataSelections.__root
        ).build()
    )

    /**
     * The type is [FlowMood]!, so the list itself is non-null but single entries may be null. The
     * context argument takes the operation variable of that name, so the query must declare it.
     */
    private val flowMoodsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "flowMoods",
            type = FlowMood.type.list().notNull()
        )
          .arguments(
              listOf(
                  CompiledArgument.Builder(
                      name = "context",
                      value = CompiledVariable("context")
                  ).build()
              )
          )
          .selections(
              selections = flowMoodFragmentSelections
          ).build()
    )

    /**
     * me is nullable, so when it is null no flowMoods level is read.
     */
    private val meSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "me",
            type = PrivateUser.type
        )
          .selections(
              selections = flowMoodsSelections
          ).build()
    )

    val selections: List<CompiledSelection> = meSelections
}
