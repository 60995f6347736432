/*
 * Wraps DownloadService's static send methods so callers never name CBCDownloadService directly.
 * Each method sends the matching command intent to that service. The foreground flag chooses
 * whether the service is started as a foreground service.
 */
package de.cyletra.vp2gen.offline

import android.content.Context
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService

class DownloadServiceFacade {

    fun sendPauseDownloads(context: Context, foreground: Boolean) =
        DownloadService.sendPauseDownloads(context, CBCDownloadService::class.java, foreground)

    fun sendResumeDownloads(context: Context, foreground: Boolean) =
        DownloadService.sendResumeDownloads(context, CBCDownloadService::class.java, foreground)

    fun sendAddDownload(context: Context, downloadRequest: DownloadRequest, foreground: Boolean) =
        DownloadService.sendAddDownload(
            context,
            CBCDownloadService::class.java,
            downloadRequest,
            foreground
        )

    /**
     * id is the DownloadRequest id of the download to remove.
     */
    fun sendRemoveDownload(context: Context, id: String, foreground: Boolean) =
        DownloadService.sendRemoveDownload(
            context,
            CBCDownloadService::class.java,
            id,
            foreground
        )

    /**
     * Removes every download known to the service's DownloadManager.
     */
    fun sendRemoveAllDownloads(context: Context, foreground: Boolean) =
        DownloadService.sendRemoveAllDownloads(context, CBCDownloadService::class.java, foreground)

    /**
     * Applies stopReason to the single download whose request id is id.
     */
    fun sendSetStopReason(context: Context, id: String, stopReason: Int, foreground: Boolean) =
        DownloadService.sendSetStopReason(
            context,
            CBCDownloadService::class.java,
            id,
            stopReason,
            foreground
        )
}
