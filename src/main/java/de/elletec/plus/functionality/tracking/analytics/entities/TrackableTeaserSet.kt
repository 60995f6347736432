/*
 * Identifies a group of teasers by id, position and name.
 */
package de.elletec.plus.functionality.tracking.analytics.entities

data class TrackableTeaserSet(
    val id: String,
    val position: Int,
    val name: String,
)
