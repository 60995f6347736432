/*
 * Serializable request metadata; each field defaults to null, so absent keys still decode.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class Request(
    val userAgent: String? = null,
    val locale: String? = null,
    val gtmServerPreview: String? = null,
)
