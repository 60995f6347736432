/*
 * Contract for building the query parameters of a numbered heartbeat from the video, player,
 * device and optional user data. Returned values may be null.
 */
package de.cyletra.player.heartbeat.model

import de.cyletra.vp2gen.model.meta.PlayerConfig
import de.cyletra.vp2gen.model.meta.VideoConfig

interface PlayerHeartbeatStrategy {
    fun buildHeartbeatParams(
        heartbeatNumber: String,
        videoConfig: VideoConfig,
        videoUrl: String?,
        playerConfig: PlayerConfig,
        deviceType: PlayerHeartbeatDeviceType,
        userStatus: PlayerUserStatus?
    ): Map<String, String?>
}
