/*
 * Serializable pair of two required strings, a key and its value.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class Detail(val key: String, val value: String)
