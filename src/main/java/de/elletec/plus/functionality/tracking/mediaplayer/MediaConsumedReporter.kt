/*
 * Builds a consumed-media analytics event from the player data, the current time and the latest
 * exact progress, then hands it to the handler's analytics use case for tracking.
 */
package de.elletec.plus.functionality.tracking.mediaplayer

import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.mediaplayer.TrackMediaPlayerHandler.TrackableMediaPlayerData
import kotlinx.coroutines.flow.first
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class MediaConsumedReporter(private val handler: TrackMediaPlayerHandler) {

    suspend operator fun invoke(data: TrackableMediaPlayerData) {
        val media = data.media
        val player = data.playerEngine
        val timestamp = TrackMediaPlayerHandler.now()
        val downloaded = data.isDownloaded
        // Takes only the first value the flow yields, suspending until one arrives.
        val progress = handler.exactProgressUseCase.flow().first()
        // A null progress leaves the position null; otherwise the seconds become a Duration, so 90
        // becomes 1m 30s.
        val currentProgress = progress?.currentProgressInSeconds?.toDuration(DurationUnit.SECONDS)

        AnalyticsEvent.MediaPlayer.Consumed(
            media, player, timestamp, downloaded, currentProgress
        ).also { handler.analyticsUseCase.track(it) }
    }
}
