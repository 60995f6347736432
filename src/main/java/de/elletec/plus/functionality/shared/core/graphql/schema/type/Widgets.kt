/*
 * Exposes a companion ObjectType descriptor named Widgets, built once and then reused.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

class Widgets {
    companion object {
        val type: ObjectType = ObjectType.Builder("Widgets").build()
    }
}
