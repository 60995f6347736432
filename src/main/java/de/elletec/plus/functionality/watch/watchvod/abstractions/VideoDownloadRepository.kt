package de.elletec.plus.functionality.watch.watchvod.abstractions

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.offlinevideos.VideoDownloadModel
import de.elletec.plus.framework.ds.room.offlinevideo.OfflineVideoDB
import de.elletec.plus.functionality.watch.watchvod.entities.downloads.Download
import de.elletec.plus.functionality.watch.watchvod.entities.downloads.DownloadVideoRetentionEntitlement
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.DownloadFormatEpisode
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface VideoDownloadRepository {

    fun observeDownloads(downloadIds: List<String>): Flow<LoadEvent<List<DownloadVideoRetentionEntitlement>>>
    /**
     * The download state of every video stored for this personalization, one model per video.
     */
    fun observeDownloadsByPersonalization(personalizationId: String): Flow<List<VideoDownloadModel>>
    /**
     * Returns Any?, so callers must handle null and cast the result.
     */
    suspend fun getDownloadByRrn(rrn: Rrn): Any?
    fun observeDownloadState(formatId: String, personalizationId: String): Flow<List<DownloadFormatEpisode>>

    suspend fun addDownload(request: VideoDownloadRequest)

    /** Returns the entries marked deleted that are still stored. */
    suspend fun syncDownloads(): List<OfflineVideoDB>

    suspend fun removeDownloads(rrns: List<Rrn>)
    suspend fun removeDownloadsByPersonalization(personalizationId: String): Boolean
    /** Returns the uris of the stored downloads of these rrns. */
    suspend fun deleteDownloads(rrns: List<String>): List<String>

    /**
     * The first-usage time stored for this video and profile, null when none is stored.
     */
    suspend fun getDownloadLicense(videoId: String, profileId: String): Long?

    suspend fun registerDownload(videoId: String, personalizationId: String, license: Long)

    suspend fun cancelDownload(rrn: Rrn)

    /** Returns the rrns whose offline time is over. */
    suspend fun deleteExpiredDownloads(currentTimestamp: Long): List<String>

    /** Returns the rrns of the format's stored episodes. */
    suspend fun deleteFormatDownload(formatId: String): List<Rrn>

    suspend fun setDownloadOwner(personalizationId: String, rrn: String): Download?

    /**
     * The downloads of removeDownloads (rrns) are cancelled in the player; the entries of
     * markAsExpiredDownloads (uris) are marked deleted.
     */
    suspend fun updateDownloadUris(removeDownloads: List<String>, markAsExpiredDownloads: List<String>)
}
