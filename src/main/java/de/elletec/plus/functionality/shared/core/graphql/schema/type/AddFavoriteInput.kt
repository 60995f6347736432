package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional

/**
 * The item to mark as favourite; getsNotified also switches its new-content notifications.
 */
data class AddFavoriteInput(
    val id: String,
    val getsNotified: Optional<Boolean?> = Optional.Absent,
) {
    companion object {
        val type: ObjectType = ObjectType.Builder("AddFavoriteInput").build()
    }
}
