/*
 * Builds the Apollo compiled selection set for the finalizeIapSubscriptionV2 mutation. The root
 * field passes the "request" variable as its argument and selects success plus a non-null list of
 * errors, each with a code and a message. The lists nest bottom-up: errors inside the payload, and
 * the payload inside the root.
 */
package de.elletec.plus.functionality.inapppurchase.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.FinalizeIapSubscriptionV2Response
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.IapError
import de.elletec.plus.functionality.shared.core.graphql.schema.type.IapErrorCode

object FinalizeSubscriptionMutationSelections {

    /**
     * Both fields are non-null, so each error always carries a code and a message.
     */
    private val errorFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "code",
            type = IapErrorCode.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "message",
            type = GraphQLString.type.notNull()
        )
            .build()
    )

    /**
     * Declared after errorFields because object properties initialize in textual order, so a
     * reference to a later one would read null.
     */
    private val payloadFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "success",
            type = GraphQLBoolean.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "errors",
            type = IapError.type.notNull().list().notNull()
        )
            .selections(errorFields)
            .build()
    )

    /**
     * Only the root result is nullable, and its argument binds by name to the operation variable
     * "request".
     */
    private val rootFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "finalizeIapSubscriptionV2",
            type = FinalizeIapSubscriptionV2Response.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(

                    name = "request",

                    value = CompiledVariable("request"),

                ).build()
            )
        )
            .selections(payloadFields)
            .build(),
    )

    /**
     * Returns the same prebuilt list on every access.
     */
    val selections get() = rootFields
}
