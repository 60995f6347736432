package de.elletec.plus.functionality.shared.core.graphql.schema.type

/** A profile to create under the signed-in account. */
data class AddProfileInput(
    val name: String,
    val type: ProfileType,
    val imageId: String,
)
