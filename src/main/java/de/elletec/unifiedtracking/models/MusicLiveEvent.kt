/*
 * Carries one string id; two instances are equal exactly when ids match.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class MusicLiveEvent(val id: String)
