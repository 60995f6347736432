/*
 * Pairs a required interaction string with a details list that may be omitted when decoding.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class Chatbot(
    val interaction: String,
    val details: List<Detail>? = null
)
