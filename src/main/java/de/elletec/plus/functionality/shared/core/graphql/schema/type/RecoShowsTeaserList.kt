package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Built once with no fields; getType always returns this same instance.
 */
class RecoShowsTeaserList {

    companion object {
        private val type = ObjectType.Builder("RecoShowsTeaserList").build()

        fun getType() = type
    }

}
