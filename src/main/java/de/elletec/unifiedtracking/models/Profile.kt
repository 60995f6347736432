/*
 * Serializable id-and-type pair that ProfileSelected carries as its event payload.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class Profile(
    val id: String,
    val type: String,
)
