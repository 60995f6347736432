/*
 * Contains only a companion ObjectType descriptor named "MagazineTeaserListCollection", built
 * without any extra builder settings.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

class MagazineTeaserListCollection {
    companion object {
        val type: ObjectType = ObjectType.Builder("MagazineTeaserListCollection").build()
    }
}
