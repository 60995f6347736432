/*
 * Holds one string identifier as a kotlinx.serialization data class.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class AudiobookTitle(
    val id: String
)
