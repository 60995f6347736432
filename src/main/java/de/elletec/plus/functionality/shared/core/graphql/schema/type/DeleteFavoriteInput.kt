package de.elletec.plus.functionality.shared.core.graphql.schema.type

/**
 * The item to remove from the favourites.
 */
data class DeleteFavoriteInput(
    val id: String,
)
