package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.Optional

/**
 * The favourite to add; getsNotified, when present, switches the new-content notification of it.
 */
data class AddFavoriteInput(
    val id: String,
    val getsNotified: Optional<Boolean?> = Optional.Absent,
)
