/*
 * Serializable reference to an audiobook chapter, carrying only its id.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class AudiobookChapter(val id: String)
