/*
 * Holds the ObjectType "FinalizeIapSubscriptionV2Response", built from its name, with no fields or
 * interfaces added.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

class FinalizeIapSubscriptionV2Response {
    companion object {
        val type: ObjectType = ObjectType.Builder("FinalizeIapSubscriptionV2Response").build()
    }
}
