/*
 * Serializable wrapper that holds a single required filter text string.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class Filter(val text: String)
