/*
 * Serializable value type whose only state, and basis of equality, is id.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class MusicChannel(val id: String)
