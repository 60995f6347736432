/*
 * Only a companion ObjectType named "MagazineBrandCollection" lives here, built with default
 * builder settings.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

class MagazineBrandCollection {
    companion object {
        val type: ObjectType = ObjectType.Builder("MagazineBrandCollection").build()
    }
}
