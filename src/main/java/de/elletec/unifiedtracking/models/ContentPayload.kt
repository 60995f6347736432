/*
 * Serializable wrapper that nests one Content object under the JSON key content.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class ContentPayload(
    val content: Content
)
