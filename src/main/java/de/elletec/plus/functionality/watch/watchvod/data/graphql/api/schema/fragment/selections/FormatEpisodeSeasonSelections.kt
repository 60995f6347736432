/*
 * Describes, as Apollo compiled selections, which fields are read from an episode season whose
 * concrete type is told apart by __typename. The public selections list puts __typename first,
 * then one inline fragment per concrete type, each bound to its own private field list. The
 * private lists are declared above selections because object properties initialize top to bottom,
 * and a list read before its turn would still be null.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

internal object FormatEpisodeSeasonSelections {
    private val annualEpisodeSeason: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                name = "year",
                type = GraphQLInt.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "month",
                type = GraphQLInt.type.notNull()
            ).build()
        )

    private val ordinalEpisodeSeason: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                name = "titleOverride",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "ordinal",
                type = GraphQLInt.type.notNull()
            ).build()
        )

    /**
     * A season with __typename OrdinalEpisodeSeason matches only the second fragment, so
     * titleOverride (nullable) and ordinal are read and year and month are skipped. An
     * AnnualEpisodeSeason gets year and month only.
     */
    val selections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "AnnualEpisodeSeason",
                possibleTypes = listOf("AnnualEpisodeSeason")
            ).selections(
                selections = annualEpisodeSeason
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "OrdinalEpisodeSeason",
                possibleTypes = listOf("OrdinalEpisodeSeason")
            ).selections(
                selections = ordinalEpisodeSeason
            ).build()
        )
}
