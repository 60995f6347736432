/*
 * Serializable ad reference whose id defaults to null when absent.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class Ad(
    val id: String? = null
)
