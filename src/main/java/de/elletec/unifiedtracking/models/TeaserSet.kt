/*
 * Serializable value naming a teaser set, its position and an optional id.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
public data class TeaserSet(
    public val name: String,
    public val position: Int,
    public val id: String? = null,
)
