package de.elletec.plus.functionality.core.profile.entities

/**
 * A profile of the signed-in account, as stored locally (see ProfileDB).
 */
data class Profile(
    val id: String,
    val accountId: String,
    val imageId: String,
    val token: String,
    val name: String,
    val personalizationId: String,
    val type: ProfileType,
)
