/*
 * Serializable value holding only a session id string.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class Session(val id: String)
