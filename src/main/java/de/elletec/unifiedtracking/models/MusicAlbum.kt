/*
 * Wraps a single string id as a serializable value compared by that id.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class MusicAlbum(val id: String)
