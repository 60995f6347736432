/*
 * Runs the app's offline downloads as an ExoPlayer DownloadService backed by the DownloadManager
 * that OfflineManager holds. On every create and every start command, it first puts the service in
 * the foreground with a placeholder notification. The base class then shows progress notifications
 * built by the injected provider under the same notification id. The dependencies are
 * Koin-injected lazily, so they are resolved on first use. On API 21 and up, work is scheduled
 * through a PlatformScheduler using JOB_ID.
 */
package de.cyletra.vp2gen.offline

import android.app.Notification
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.PlatformScheduler
import com.google.android.exoplayer2.scheduler.Scheduler
import com.google.android.exoplayer2.util.Util
import de.cyletra.vp2gen.R
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Progress notifications refresh every 1000 ms by default. The channel id matches the one given to
 * the placeholder builder, so both notifications share one channel, and 0 means the channel gets
 * no description resource.
 */
class CBCDownloadService(
    foregroundNotificationUpdateInterval: Long = 1000L,
) : DownloadService(
    FOREGROUND_NOTIFICATION_ID,
    foregroundNotificationUpdateInterval,
    "tvnow_download_channel",
    R.string.download_notification_channel_name,
    0
),
    PlayerCoreContextAwareKoinComponent {

    companion object {
        /**
         * The placeholder and the base class's progress notification use this same id, so the
         * progress notification replaces the placeholder instead of adding a second one.
         */
        const val FOREGROUND_NOTIFICATION_ID = 1337
        /**
         * Job id for the PlatformScheduler created in getScheduler.
         */
        const val JOB_ID = 7331
    }

    private val offlineManager: OfflineManager by inject()
    private val foregroundNotificationProvider: PlayerForegroundNotificationProvider by inject()
    private val dummyNotificationBuilder: PlayerDummyNotificationBuilder by inject()
    private val errorReportingProvider: PlayerErrorReportingProvider by inject()

    override fun onCreate() {
        // Go to the foreground right away with a placeholder notification.
        startForegroundWithDummyNotification()
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Also here, since onCreate is not called again if the service is already running.
        startForegroundWithDummyNotification()
        return super.onStartCommand(intent, flags, startId)
    }

    private fun startForegroundWithDummyNotification() {
        // If building the placeholder or calling startForeground throws, the error is reported and
        // swallowed, so the lifecycle call still reaches the base class.
        runCatching {
            val builder = dummyNotificationBuilder
                .withChannelId("tvnow_download_channel")
            builder.withSmallIcon(android.R.drawable.stat_sys_download)
            startForeground(
                FOREGROUND_NOTIFICATION_ID,
                builder.build()
            )
        }.onFailure(errorReportingProvider::report)
    }

    /**
     * The base class is handed whatever DownloadManager OfflineManager exposes, so the service
     * does not build its own.
     */
    override fun getDownloadManager(): DownloadManager = offlineManager.downloadManager

    /**
     * notMetRequirements is not used; the notification depends only on resources and the current
     * download list.
     */
    override fun getForegroundNotification(
        downloads: MutableList<Download>,
        notMetRequirements: Int
    ): Notification = foregroundNotificationProvider.getForegroundNotification(resources, downloads)

    override fun getScheduler(): Scheduler? {
        // Below Lollipop this returns null, leaving the base class with no scheduler to restart
        // the service when requirements become met.
        return if (Util.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) PlatformScheduler(this, JOB_ID) else null
    }

    override fun startService(service: Intent?): ComponentName? {
        // Each call is logged before it is delegated unchanged.
        Timber.d("CBCDownloadService started")
        return super.startService(service)
    }
}
