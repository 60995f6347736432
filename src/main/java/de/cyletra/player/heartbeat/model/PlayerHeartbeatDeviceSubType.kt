/*
 * Finer device class, stored in a PlayerHeartbeatDeviceType constant's subType.
 */
package de.cyletra.player.heartbeat.model

enum class PlayerHeartbeatDeviceSubType {
    FIRE_TV,
    ANDROID_TV,
    MAGENTA_TV_STICK,
    MAGENTA_TV_BOX,
    MOBILE
}
