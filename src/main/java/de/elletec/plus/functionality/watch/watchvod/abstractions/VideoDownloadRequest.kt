/*
 * Bundles what a download needs for one account and personalization: the details to store, the
 * entitlement, the video url, the licenses and the manifest.
 */
package de.elletec.plus.functionality.watch.watchvod.abstractions

import de.cyletra.vp2gen.model.source.Manifest
import de.elletec.plus.functionality.player.mediaplayer.entities.DownloadEntitlement
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutLicense
import de.elletec.plus.functionality.watch.watchvod.entities.moviedetails.VideoDetailsToStore

/**
 * timestamp defaults to the current wall-clock milliseconds at construction, and copy() keeps that
 * time unless it is overridden.
 */
data class VideoDownloadRequest(
    val accountId: String,
    val personalizationId: String,
    val videoDetailsToStore: VideoDetailsToStore,
    val downloadEntitlement: DownloadEntitlement,
    val videoUrl: String,
    val licenses: List<PlayoutLicense>,
    val timestamp: Long = System.currentTimeMillis(),
    val downloadManifest: Manifest
)
