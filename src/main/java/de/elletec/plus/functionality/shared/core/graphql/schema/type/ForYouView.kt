/*
 * Holds a single name-only Apollo ObjectType for "ForYouView", built once.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

class ForYouView {
    companion object {
        val type: ObjectType = ObjectType.Builder("ForYouView").build()
    }
}
