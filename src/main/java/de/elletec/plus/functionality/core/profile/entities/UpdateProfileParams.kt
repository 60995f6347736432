package de.elletec.plus.functionality.core.profile.entities

/**
 * The profile to update, by id, with its new name and image.
 */
data class UpdateProfileParams(
    val id: String,
    val name: String,
    val imageId: String,
)
