package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

class AddFavoriteInput {
    companion object {
        val type: ObjectType = ObjectType.Builder("AddFavoriteInput").build()
    }
}
