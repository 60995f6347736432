/*
 * Describes, as Apollo compiled selections, a query that loads one music asset by the operation
 * variable musicAssetId and reads it as a radio station. The non-null musicAsset field is
 * polymorphic, so its __typename decides whether the MusicRadio fragment applies.
 * radioStationSelections wraps radioSelections, which wraps the shared MusicRadioSelections, and
 * selections exposes only the root.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicElement
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.selections.MusicRadioSelections

object GetRadioStationQuerySelections {
    /**
     * Inner MusicRadio level that contributes the MusicRadioSelections fields; it must stay above
     * radioStationSelections, which nests it.
     */
    private val radioSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull(),
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "MusicRadio",
                possibleTypes = listOf("MusicRadio"),
            ).selections(MusicRadioSelections.selections)
                .build(),
        )
    /**
     * Outer level under musicAsset: if the returned __typename is anything other than MusicRadio,
     * neither fragment matches and only __typename is read.
     */
    private val radioStationSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull(),
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "MusicRadio",
                possibleTypes = listOf("MusicRadio"),
            ).selections(radioSelections)
                .build(),
        )
    /**
     * The single root field requires the musicAssetId variable and is non-null, so a null asset
     * fails parsing instead of yielding an empty result.
     */
    private val rootSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "musicAsset",
                type = MusicElement.type.notNull(),
            ).arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "id",
                        value = CompiledVariable("musicAssetId"),
                    ).build(),
                ),
            ).selections(radioStationSelections)
                .build(),
        )

    /**
     * Returns the same root list on every call.
     */
    val selections: List<CompiledSelection>
        get() = rootSelections
}
