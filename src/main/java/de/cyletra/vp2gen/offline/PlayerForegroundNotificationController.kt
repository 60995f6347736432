/*
 * Supplies the foreground notification for downloads. Each call logs a compact summary of the
 * download list and hands the list to offlineManager.update. It then counts removing and active
 * downloads to pick a plural message, and builds a progress notification through ExoPlayer's
 * DownloadNotificationHelper. So every notification refresh also feeds the current download states
 * to offlineManager.
 */
package de.cyletra.vp2gen.offline

import android.app.Notification
import android.content.Context
import android.content.res.Resources

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.ui.DownloadNotificationHelper

import de.cyletra.vp2gen.R

import timber.log.Timber

public class PlayerForegroundNotificationController(
    private val context: Context,
    private val offlineManager: OfflineManager,
) : PlayerForegroundNotificationProvider {
    /**
     * Builds a compact `[(state,value),...]` representation for logging.
     */
    private fun List<Download>.toShortStringRepresentation(): String {
        val representation = StringBuilder()

        // Needed because the loop below never runs for an empty list, so no brackets would be
        // appended and the result would be an empty string.
        if (this.isEmpty()) {
            return "[]"
        }

        // Index 0 opens the bracket, later entries get a leading comma, and the last index closes
        // it; three entries append "[x", ",y", ",z" and then "]".
        map { download ->
            "(${download.stateString()},${download.percentDownloaded})"
        }.forEachIndexed { index, result ->
            if (index == 0) {
                representation.append("[$result")
            } else {
                representation.append(",$result")
            }

            if (index + 1 >= size) {
                representation.append("]")
            }
        }

        return representation.toString()
    }

    override fun getForegroundNotification(
        resources: Resources,
        downloads: List<Download>,
    ): Notification {
        val downloadPresentation = downloads.toShortStringRepresentation()

        Timber.d("ExoPlayer DownloadService has %s downloads: %s", downloads.size, downloadPresentation)

        offlineManager.update(downloads)

        // Restarting downloads count as ongoing, together with those actively downloading.
        val onGoingDownloads = downloads.filter {
            (
                it.state == Download.STATE_DOWNLOADING ||
                    it.state == Download.STATE_RESTARTING
                )
        }

        val deletingDownloads: List<Download> = downloads.filter {
            it.state == Download.STATE_REMOVING
        }

        // Deleting takes precedence over downloading in the message
        val notificationMessage = when {
            // For example, 1 removing and 3 downloading gives the deleting plural with count 1,
            // and the download count is not shown.
            deletingDownloads.isNotEmpty() ->
                resources.getQuantityString(
                    R.plurals.content_deleting,
                    deletingDownloads.size,
                    deletingDownloads.size,
                )
            // If nothing is removing or downloading, the message stays null.
            onGoingDownloads.isNotEmpty() ->
                resources.getQuantityString(
                    R.plurals.content_download,
                    onGoingDownloads.size,
                    onGoingDownloads.size,
                )
            else -> null
        }

        // A new helper is created on every call, using the same channel id literal as the
        // builder's default.
        val downloadHelper =
            DownloadNotificationHelper(context, "tvnow_download_channel")

        return downloadHelper
            .buildProgressNotification(
                context,
                android.R.drawable.stat_sys_download,
                null,
                notificationMessage,
                downloads,
            )
    }
}
