/*
 * Bundles an id, an optional display name, and separate dark and light image strings.
 */
package de.elletec.plus.functionality.music.entities

data class DeezerFlowConfig(
    val id: String,
    val displayName: String?,
    val darkImage: String,
    val lightImage: String
)
