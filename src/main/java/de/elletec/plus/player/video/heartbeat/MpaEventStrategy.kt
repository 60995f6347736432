/*
 * Builds the parameter map for one player event. It derives the content id, station name, device
 * tag and pay code through HeartbeatUtil. The Heartbeat given at construction is only consulted
 * for the video service of live streams and FAST channels. When that Heartbeat or its identifier
 * is null, the service name is built from the station id instead.
 */
package de.elletec.plus.player.video.heartbeat

import de.cyletra.player.heartbeat.model.PlayerEventStrategy
import de.cyletra.player.heartbeat.model.PlayerEventType
import de.cyletra.player.heartbeat.model.PlayerHeartbeatDeviceType
import de.cyletra.player.heartbeat.model.PlayerUserStatus
import de.cyletra.vp2gen.model.meta.PlayerConfig
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.model.source.StreamType
import de.cyletra.vp2gen.util.VideoPlayerUtils
import de.elletec.plus.player.video.Heartbeat

class MpaEventStrategy(private val heartbeat: Heartbeat?) : PlayerEventStrategy {

    /**
     * The when has no else, so a new StreamType must be added here. Example: a LIVE_EVENT with id
     * "a:b:c:d:123" yields "lvstr_event123". A live stream with no override and an unmatched id
     * yields "lvstr_nd".
     */
    private fun getVideoService(videoConfig: VideoConfig, boKey: String?) = when (videoConfig.type) {
        StreamType.VOD, StreamType.AUDIO, StreamType.PODCAST, StreamType.AUDIOBOOK, StreamType.RADIO, StreamType.TTS,
        StreamType.AD_ONLY -> "plus"
        StreamType.LIVE_STREAM, StreamType.FAST -> heartbeat?.videoserviceIdentifier
            ?: "lvstr_${HeartbeatUtil.getStationName(videoConfig.meta.id)}"
        StreamType.LIVE_EVENT -> "lvstr_event$boKey"
    }

    override fun buildEventParams(
        event: PlayerEventType,
        videoConfig: VideoConfig,
        videoUrl: String?,
        playerConfig: PlayerConfig,
        deviceType: PlayerHeartbeatDeviceType,
        userStatus: PlayerUserStatus?
    ): Map<String, String?> {
        // Entries may hold null, for example videoid when the id has fewer than four colons, or
        // videourl when none is given.
        val eventParams = hashMapOf<String, String?>()
        val boKey = HeartbeatUtil.extractStationNumber(videoConfig.meta.id)

        eventParams["event"] = event.value.toString()
        eventParams["value"] = "0"
        eventParams["angebot"] = HeartbeatUtil.getDeviceTag(deviceType)
        eventParams["display"] = deviceType.value.toString()
        // A missing user status is sent as "0" here, and paystatus below falls back to "0" the
        // same way.
        eventParams["status"] = (userStatus?.value ?: "0").toString()

        eventParams["videoservice"] = getVideoService(videoConfig, boKey)

        eventParams["videoid"] = boKey
        eventParams["ivw"] = videoConfig.meta.ivw ?: "/developer/default"
        eventParams["videourl"] = videoUrl
        eventParams["starttype"] = videoConfig.behavior.startType?.value?.toString() ?: "0"
        eventParams["paystatus"] = HeartbeatUtil.getPayStatusCode(userStatus) ?: "0"
        eventParams["rnd"] = VideoPlayerUtils.generateCacheBuster(10)

        return eventParams
    }

    companion object

}
