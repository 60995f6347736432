/*
 * Serializable issue reference carrying only a required string id.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class MagazineIssue(
    val id: String
)
