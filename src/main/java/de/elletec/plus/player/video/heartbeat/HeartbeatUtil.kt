/*
 * Stateless helpers that turn player models and rrn-style content ids into the string codes that
 * the heartbeat and event strategies send. Unknown input falls back to null or "nd" instead of
 * failing.
 */
package de.elletec.plus.player.video.heartbeat

import de.cyletra.player.heartbeat.model.PlayerHeartbeatDeviceSubType
import de.cyletra.player.heartbeat.model.PlayerHeartbeatDeviceType
import de.cyletra.player.heartbeat.model.PlayerUserStatus
import de.cyletra.vp2gen.model.meta.PayStatus

object HeartbeatUtil {

    /**
     * The when has no else and covers every subtype, so adding a subtype stops compilation here
     * until it is mapped.
     */
    fun getDeviceTag(deviceType: PlayerHeartbeatDeviceType) = when (deviceType.subType) {
        PlayerHeartbeatDeviceSubType.FIRE_TV -> "rtlpctv_firetv"
        PlayerHeartbeatDeviceSubType.ANDROID_TV -> "rtlpctv_android"
        PlayerHeartbeatDeviceSubType.MAGENTA_TV_STICK -> "rtlpctv_magentastick"
        PlayerHeartbeatDeviceSubType.MAGENTA_TV_BOX -> "rtlpctv_magentabox"
        PlayerHeartbeatDeviceSubType.MOBILE -> "rtlpmobile_android"
    }

    /**
     * A null status gives null, which callers replace with "0".
     */
    fun getPayStatusCode(userStatus: PlayerUserStatus?) = when (userStatus) {
        PlayerUserStatus.PLUS -> PayStatus.PAY.value.toString()
        PlayerUserStatus.FREE -> PayStatus.FREE.value.toString()
        else -> null
    }

    /**
     * Returns the digits directly after the last colon when at least four colons come before them.
     * For example, "a:b:c:d:42" gives "42". An id with fewer than four colons gives null.
     */
    fun extractStationNumber(rrn: String): String? {
        val matchResult = Regex(".*:.*:.*:.*:(\\d*)").find(rrn)
        return if (matchResult != null && matchResult.groupValues.size > 1) {
            return matchResult.groupValues[1]
        } else null
    }

    /**
     * The whole id must match exactly. Any other id, including one with extra characters, maps to
     * "nd".
     */
    fun getStationName(rrn: String) = when (rrn) {
        "rrn:watch:videohub:station:1" -> "rtl"
        "rrn:watch:videohub:station:2" -> "rtl2"
        "rrn:watch:videohub:station:3" -> "nitro"
        "rrn:watch:videohub:station:4" -> "vox"
        "rrn:watch:videohub:station:5" -> "srtl"
        "rrn:watch:videohub:station:6" -> "toggoplus"
        "rrn:watch:videohub:station:7" -> "living"
        "rrn:watch:videohub:station:8" -> "crime"
        "rrn:watch:videohub:station:9" -> "passion"
        "rrn:watch:videohub:station:10" -> "geo"
        "rrn:watch:videohub:station:11" -> "ntv"
        "rrn:watch:videohub:station:12" -> "rtlup"
        "rrn:watch:videohub:station:15" -> "voxup"
        "rrn:watch:videohub:station:16" -> "tvnow"
        else -> "nd"
    }

}
