/*
 * Contract for building a player event's query parameters from the video, player, device and
 * optional user data. Null values are allowed in the returned map.
 */
package de.cyletra.player.heartbeat.model

import de.cyletra.vp2gen.model.meta.PlayerConfig
import de.cyletra.vp2gen.model.meta.VideoConfig

interface PlayerEventStrategy {
    fun buildEventParams(
        event: PlayerEventType,
        videoConfig: VideoConfig,
        videoUrl: String?,
        playerConfig: PlayerConfig,
        deviceType: PlayerHeartbeatDeviceType,
        userStatus: PlayerUserStatus?
    ): Map<String, String?>
}
