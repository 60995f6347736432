/*
 * Exposes a single companion ObjectType descriptor named "MagazineEditorialHighlights", with no
 * further builder configuration.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

class MagazineEditorialHighlights {
    companion object {
        val type: ObjectType = ObjectType.Builder("MagazineEditorialHighlights").build()
    }
}
