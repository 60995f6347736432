package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.Optional

/**
 * A new profile of the signed-in account; imageId may be left out.
 */
data class AddProfileInput(
    val name: String,
    val type: ProfileType,
    val imageId: Optional<String?> = Optional.Absent,
)
