package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Built once with no fields; getType always returns this same instance.
 */
class RecoAudiobooksTeaserList {

    companion object {
        private val type = ObjectType.Builder("RecoAudiobooksTeaserList").build()

        fun getType() = type
    }

}
