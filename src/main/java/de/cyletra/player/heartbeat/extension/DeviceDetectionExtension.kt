/*
 * Maps the detected device flags to a heartbeat device type and writes a matching sub-type onto
 * the returned enum constant. Enum constants are single shared instances, so each call overwrites
 * the subType that every other holder of that constant sees.
 */
package de.cyletra.player.heartbeat.extension

import de.cyletra.player.heartbeat.model.PlayerHeartbeatDeviceSubType
import de.cyletra.player.heartbeat.model.PlayerHeartbeatDeviceType
import de.cyletra.vp2gen.util.DeviceDetection

fun DeviceDetection.toHeartbeatDeviceType(): PlayerHeartbeatDeviceType {
    // Magenta is tested before isTV, so a Magenta device gets a Magenta sub-type even if it also
    // counts as a TV.
    return when {
        isMagenta -> {
            PlayerHeartbeatDeviceType.SMART_TV.also {
                it.subType =
                    if (isMagentaTvStick) PlayerHeartbeatDeviceSubType.MAGENTA_TV_STICK else PlayerHeartbeatDeviceSubType.MAGENTA_TV_BOX
            }
        }

        isTV -> {
            PlayerHeartbeatDeviceType.SMART_TV.also {
                it.subType =
                    if (isFireTV) PlayerHeartbeatDeviceSubType.FIRE_TV else PlayerHeartbeatDeviceSubType.ANDROID_TV
            }
        }

        isTablet -> PlayerHeartbeatDeviceType.TABLET.also { it.subType = PlayerHeartbeatDeviceSubType.MOBILE }

        else -> PlayerHeartbeatDeviceType.SMARTPHONE.also { it.subType = PlayerHeartbeatDeviceSubType.MOBILE }
    }
}
