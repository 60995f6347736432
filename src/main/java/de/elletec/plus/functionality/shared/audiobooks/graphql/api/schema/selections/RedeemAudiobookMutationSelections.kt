/*
 * Describes the field tree of the mutation that redeems an audiobook and reports an account
 * balance. The root field in mutation embeds payloadSelections, which holds the current balance
 * and a list of errors, each built from a smaller list declared above it.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookAccountBalance
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookAccountBalanceError
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookAccountBalanceErrorCode
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookAccountBalancePayload
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

object RedeemAudiobookMutationSelections {
    /**
     * value is a nullable Int, and currentBalance is itself nullable, so a payload may carry no
     * balance at all.
     */
    private val balanceSelections = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLInt.type
        ).build()
    )
    /**
     * Each error carries a required message and a required code of type
     * AudiobookAccountBalanceErrorCode.
     */
    private val errorSelections = listOf(
        CompiledField.Builder(
            name = "message",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "code",
            type = AudiobookAccountBalanceErrorCode.type.notNull()
        ).build()
    )
    /**
     * errors is [AudiobookAccountBalanceError!]!, so the list itself is declared non-null, may be
     * empty, and holds no null items.
     */
    private val payloadSelections = listOf(
        CompiledField.Builder(
            name = "currentBalance",
            type = AudiobookAccountBalance.type
        ).selections(
            selections = balanceSelections
        ).build(),
        CompiledField.Builder(
            name = "errors",
            type = AudiobookAccountBalanceError.type.notNull().list().notNull()
        ).selections(
            selections = errorSelections
        ).build()
    )

    /**
     * The schema argument id is filled from the operation variable rrn, so callers must supply
     * rrn. The payload type has no notNull, so the mutation result may be null.
     */
    val mutation = listOf(
        CompiledField.Builder(
            name = "redeemAudiobook",
            type = AudiobookAccountBalancePayload.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "id",
                    value = CompiledVariable("rrn")
                ).build()
            )
        ).selections(
            selections = payloadSelections
        ).build()
    )
}
