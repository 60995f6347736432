package de.elletec.plus.functionality.player.cast.entities

import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import kotlin.time.Duration.Companion.seconds

/**
 * The receiver's report, on its tracking channel, that an interval of a media was watched.
 */
data class CastMediaConsumedEvent(
    val name: String,
    val payload: CastMediaConsumedPayload,
)

/**
 * The media by rrn and stream type, the watched interval and the position reached, in seconds.
 */
data class CastMediaConsumedPayload(
    val rrn: String,
    val streamType: CbcStreamType,
    val intervalInSeconds: Long,
    val offsetInSeconds: Long,
)

/**
 * Null for stream types the cast device does not play (audio).
 */
fun CastMediaConsumedEvent.toConsumedEvent(): AnalyticsEvent.MediaPlayer? =
    payload.streamType.toCastTrackableMedia(payload.rrn)?.let { media ->
        AnalyticsEvent.MediaPlayer.Consumed(
            media = media,
            player = PlayerEngine.CAST,
            interval = payload.intervalInSeconds.seconds,
            downloaded = false,
            offset = payload.offsetInSeconds.seconds,
        )
    }
