/*
 * Device classes sent with heartbeats, each with a numeric code.
 */
package de.cyletra.player.heartbeat.model

enum class PlayerHeartbeatDeviceType(val value: Int) {
    DEFAULT(0),
    SMARTPHONE(2),
    TABLET(3),
    SMART_TV(4),
    UNKNOWN(5)
    ;

    /**
     * Defaults to MOBILE, and toHeartbeatDeviceType sets it on every call.
     */
    var subType: PlayerHeartbeatDeviceSubType = PlayerHeartbeatDeviceSubType.MOBILE
}
