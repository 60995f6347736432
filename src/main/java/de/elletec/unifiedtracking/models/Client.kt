/*
 * A serializable client reference that holds only an id.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class Client(
    val id: String
)
