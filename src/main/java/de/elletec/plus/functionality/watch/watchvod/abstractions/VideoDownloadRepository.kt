package de.elletec.plus.functionality.watch.watchvod.abstractions

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.offlinevideos.VideoDownloadModel
import kotlinx.coroutines.flow.Flow

interface VideoDownloadRepository {

    fun observeDownloads(downloadIds: List<String>): Flow<*>
    /**
     * The download state of every video stored for this personalization, keyed by video id.
     */
    fun observeDownloadsByPersonalization(personalizationId: String): Flow<List<VideoDownloadModel>>
    /**
     * Returns Any?, so callers must handle null and cast the result.
     */
    suspend fun getDownloadByRrn(rrn: Rrn): Any?
    fun observeDownloadState(formatId: String, personalizationId: String): Flow<*>

    suspend fun addDownload(request: VideoDownloadRequest)

    suspend fun syncDownloads()

    suspend fun removeDownloads(rrns: List<Rrn>)
    suspend fun removeDownloadsByPersonalization(personalizationId: String)
    suspend fun deleteDownloads(rrns: List<Rrn>)

    /**
     * The license bytes are nullable, so callers must handle a missing license.
     */
    suspend fun getDownloadLicense(personalizationId: String, rrn: String): ByteArray?

    suspend fun registerDownload(videoId: String, personalizationId: String, firstUsageMillis: Long)

    suspend fun cancelDownload(rrn: Rrn)

    suspend fun deleteExpiredDownloads(currentTimestamp: Long)

    suspend fun deleteFormatDownload(formatId: String)

    suspend fun setDownloadOwner(videoId: String, personalizationId: String)

    /**
     * Rrns and uris are passed as two separate lists, so callers must keep their order matched.
     */
    suspend fun updateDownloadUris(rrns: List<Rrn>, uris: List<String>)
}
