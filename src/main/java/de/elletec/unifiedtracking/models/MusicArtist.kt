/*
 * Holds one string id; kotlinx serialization generates its serializer, equality follows id.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class MusicArtist(val id: String)
