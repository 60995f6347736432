package de.elletec.plus.functionality.player.cast.entities

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableMedia
import kotlin.time.Duration.Companion.seconds

/**
 * The receiver's report, on its tracking channel, that a media started playing.
 */
data class CastMediaStartedEvent(
    val name: String,
    val payload: CastMediaStartedPayload,
)

/**
 * The media by rrn and stream type, and the position in seconds playback started at.
 */
data class CastMediaStartedPayload(
    val rrn: String,
    val streamType: CbcStreamType,
    val offsetInSeconds: Long,
)

/**
 * Null for stream types the cast device does not play (audio).
 */
fun CastMediaStartedEvent.toStartedEvent(): AnalyticsEvent.MediaPlayer? =
    payload.streamType.toCastTrackableMedia(payload.rrn)?.let { media ->
        AnalyticsEvent.MediaPlayer.Started(
            media = media,
            player = PlayerEngine.CAST,
            offset = payload.offsetInSeconds.seconds,
            downloaded = false,
        )
    }

/**
 * Cast plays video only, so only the video stream types name a media.
 */
internal fun CbcStreamType.toCastTrackableMedia(rrn: String): TrackableMedia? = when (this) {
    CbcStreamType.VOD -> TrackableMedia.VideoMovie(Rrn(rrn))
    CbcStreamType.VOD_SERIES, CbcStreamType.VOD_SHOWS -> TrackableMedia.VideoEpisode(Rrn(rrn))
    CbcStreamType.LIVE_STREAM -> TrackableMedia.VideoLiveTvStation(Rrn(rrn))
    CbcStreamType.LIVE_EVENT -> TrackableMedia.VideoLiveEvent(Rrn(rrn))
    CbcStreamType.FAST_CHANNEL -> TrackableMedia.VideoFastChannel(Rrn(rrn))
    CbcStreamType.PODCAST, CbcStreamType.RADIO, CbcStreamType.AUDIOBOOK -> null
}
