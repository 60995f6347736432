/*
 * Bundles a profile name, a ProfileType and an optional image id.
 */
package de.elletec.plus.functionality.core.profile.entities

data class AddProfileParams(
    val profileName: String,
    val type: ProfileType,
    val imageId: String?,
)
