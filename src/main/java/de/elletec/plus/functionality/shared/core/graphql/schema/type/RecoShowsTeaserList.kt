package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Built once with no fields; type is always this same instance.
 */
class RecoShowsTeaserList {

    companion object {
        val type = ObjectType.Builder("RecoShowsTeaserList").build()

    }

}
