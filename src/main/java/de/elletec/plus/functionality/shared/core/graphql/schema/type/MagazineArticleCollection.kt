/*
 * Its only member is a companion Apollo ObjectType built from the name
 * "MagazineArticleCollection".
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

class MagazineArticleCollection {
    companion object {
        val type: ObjectType = ObjectType.Builder("MagazineArticleCollection").build()
    }
}
