/*
 * Builds the key/value parameter map sent with each player heartbeat. buildHeartbeatParams derives
 * a station key from the video id. It then fills one entry per parameter from the video config,
 * device type, user status and URL, with fixed defaults where a value is missing.
 * resolveVideoService picks the service name by stream type and, for FAST and live streams,
 * prefers the injected heartbeat's identifier. Every call adds a new random value.
 */
package de.elletec.plus.player.video.heartbeat

import de.cyletra.player.heartbeat.model.PlayerHeartbeatDeviceType
import de.cyletra.player.heartbeat.model.PlayerHeartbeatStrategy
import de.cyletra.player.heartbeat.model.PlayerUserStatus
import de.cyletra.vp2gen.model.meta.PlayerConfig
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.model.source.StreamType
import de.cyletra.vp2gen.util.VideoPlayerUtils
import de.elletec.plus.player.video.Heartbeat

class MpaHeartbeatStrategy(
    private val heartbeat: Heartbeat?
) : PlayerHeartbeatStrategy {

    companion object {

        /**
         * Length passed to the cache-buster generator for the rnd parameter.
         */
        private const val DEFAULT_RND_LENGTH = 10
        private const val VIDEOSERVICE_PLUS = "plus"
        private const val VIDEOSERVICE_LIVE_EVENT_PREFIX = "lvstr_event"
        private const val VIDEOSERVICE_LIVE_PREFIX = "lvstr_"
        /**
         * Fallback code for both status and paystatus when the user status, its value or its
         * pay-status code is null.
         */
        private const val PAYSTATUS_FREE = "0"

        private const val BEAT = "beat"
        private const val ANGEBOT = "angebot"
        private const val DISPLAY = "display"
        private const val STATUS = "status"
        private const val VIDEOSERVICE = "videoservice"
        private const val VIDEOID = "videoid"
        private const val IVW = "ivw"
        private const val VIDEOURL = "videourl"
        private const val STARTTYPE = "starttype"
        private const val PAYSTATUS = "paystatus"
        private const val RND = "rnd"
    }

    override fun buildHeartbeatParams(
        heartbeatNumber: String,
        videoConfig: VideoConfig,
        videoUrl: String?,
        playerConfig: PlayerConfig,
        deviceType: PlayerHeartbeatDeviceType,
        userStatus: PlayerUserStatus?
    ): Map<String, String?> = HashMap<String, String?>().apply {
        // This one key fills videoid and, for live events, is the suffix of the videoservice name.
        val boKey = HeartbeatUtil.extractStationNumber(videoConfig.meta.id)

        put(BEAT, heartbeatNumber)
        put(ANGEBOT, HeartbeatUtil.getDeviceTag(deviceType))
        put(DISPLAY, deviceType.value.toString())
        put(STATUS, userStatus?.value?.toString() ?: PAYSTATUS_FREE)
        put(VIDEOSERVICE, resolveVideoService(videoConfig, boKey, heartbeat))
        put(VIDEOID, boKey)
        // Without an ivw value in the meta data, a fixed default path is sent.
        put(IVW, videoConfig.meta.ivw ?: "/developer/default")
        put(VIDEOURL, videoUrl)
        // Without a configured start type, "0" is sent.
        put(STARTTYPE, videoConfig.behavior.startType?.value?.toString() ?: "0")
        put(PAYSTATUS, HeartbeatUtil.getPayStatusCode(userStatus) ?: PAYSTATUS_FREE)
        // Generated again on every call, so consecutive heartbeats never carry identical
        // parameters from this entry.
        put(RND, VideoPlayerUtils.generateCacheBuster(DEFAULT_RND_LENGTH))
    }

    /**
     * LIVE_EVENT uses the event prefix,
     * FAST and LIVE_STREAM use the heartbeat's identifier or one derived from the video id,
     * all other types use the generic VOD service name.
     */
    private fun resolveVideoService(
        videoConfig: VideoConfig,
        boKey: String?,
        heartbeat: de.elletec.plus.player.video.Heartbeat?
    ): String = when (videoConfig.type) {
        // For example, a key of "123" yields "lvstr_event123".
        StreamType.LIVE_EVENT -> VIDEOSERVICE_LIVE_EVENT_PREFIX + boKey
        StreamType.FAST, StreamType.LIVE_STREAM -> {
            // The heartbeat's identifier is used only when both the heartbeat and its identifier
            // are non-null; otherwise the name is "lvstr_" plus the station name from the video
            // id.
            heartbeat?.videoserviceIdentifier
                ?: (VIDEOSERVICE_LIVE_PREFIX + HeartbeatUtil.getStationName(videoConfig.meta.id))
        }
        // This when has no else branch, so each new StreamType constant needs a branch here before
        // the code compiles.
        StreamType.VOD,
        StreamType.AUDIO,
        StreamType.PODCAST,
        StreamType.AUDIOBOOK,
        StreamType.RADIO,
        StreamType.TTS,
        StreamType.AD_ONLY -> VIDEOSERVICE_PLUS
    }
}
