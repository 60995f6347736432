/*
 * Pairs a download's progress percentage with its current download state.
 */
package de.elletec.plus.entities.offlinevideos

data class PlayerDownloadProgressState(
    val percentage: Float,
    val downloadState: PlayerDownloadState
)
