/*
 * Holds a lone companion ObjectType named "MagazineIssueCollection", built without extra builder
 * settings.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

class MagazineIssueCollection {
    companion object {
        val type: ObjectType = ObjectType.Builder("MagazineIssueCollection").build()
    }
}
