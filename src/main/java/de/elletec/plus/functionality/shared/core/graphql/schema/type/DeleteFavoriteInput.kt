package de.elletec.plus.functionality.shared.core.graphql.schema.type

/** The favourite to delete. */
data class DeleteFavoriteInput(
    val id: String,
)
