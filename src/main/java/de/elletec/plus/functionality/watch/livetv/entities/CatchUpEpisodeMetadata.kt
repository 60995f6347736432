/*
 * Holds catch-up episode details; every field but episodeNumber may be null.
 */
package de.elletec.plus.functionality.watch.livetv.entities

data class CatchUpEpisodeMetadata(
    val formatId: String?,
    val formatTitle: String?,
    val episodeNumber: Int,
    val seasonNumber: Int?,
    val seasonTitleOverride: String?,
)
