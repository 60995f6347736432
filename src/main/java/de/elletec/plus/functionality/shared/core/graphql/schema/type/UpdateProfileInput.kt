/*
 * Holds profile update arguments: id and name are required, and imageId may be omitted or null.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.Optional

data class UpdateProfileInput(
    val id: String,
    val imageId: Optional<String?> = Optional.Absent,
    val name: String,
)
