/*
 * Abstracts the offline download backend. Downloads start from a Manifest and are cancelled by
 * Rrn, progress arrives as PlayerDownloadEvent values on a shared flow, and refreshDownloads
 * returns current offline metadata.
 */
package de.elletec.plus.functionality.player.cbccommon.data.offline

import de.cyletra.vp2gen.model.source.Manifest
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.offlinevideos.PlayerDownloadEvent
import de.elletec.plus.entities.offlinevideos.PlayerOfflineVideoMetadata
import kotlinx.coroutines.flow.SharedFlow

interface OfflinePlayerManagerDataSource {
    suspend fun startDownload(rrn: Rrn, downloadManifest: Manifest)
    fun downloadEvents(): SharedFlow<PlayerDownloadEvent>
    suspend fun cancelDownload(rrn: Rrn)
    suspend fun refreshDownloads(): List<PlayerOfflineVideoMetadata>
	fun pauseDownloads()
}
