/*
 * Describes a query that asks, for the item named by the variable rrn, whether airing is allowed,
 * together with the start and end of the allowed period as non-null LocalTime values. The airtime
 * field's arguments combine that variable with a fixed literal list, so only the id varies per
 * call; getSelections returns the single prebuilt list.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.Classification
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LocalTime

object GetIsAiringAllowedQuerySelections {
    private val localTimeType = LocalTime

    private val airingAllowedSelections = listOf(
        CompiledField.Builder("airingAllowed", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("airingAllowedPeriodStart", localTimeType.type.notNull()).build(),
        CompiledField.Builder("airingAllowedPeriodEnd", localTimeType.type.notNull()).build()
    )

    private val airtimeSelections = listOf(
        CompiledField.Builder("airtime", Classification.type.notNull())
            .arguments(
                listOf(
                    CompiledArgument.Builder("id", CompiledVariable("rrn")).build(),
                    CompiledArgument.Builder("ratingClassesToConsider", listOf("AGE_18")).build()
                )
            )
            .selections(airingAllowedSelections)
            .build()
    )

    fun getSelections() = this.airtimeSelections
}
