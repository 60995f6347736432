package de.cyletra.player.ui.config

import de.cyletra.vp2gen.config.model.PlayerSession
import de.cyletra.vp2gen.model.meta.QualityType

/**
 * Null when the field is missing or not a Boolean; strings such as "true" are not converted.
 */
private fun Map<*, *>.readBoolean(field: String): Boolean? {
    return (this[field] as? Boolean)
}

/**
 * Access to pay TV live events, read from the streaming permissions.
 * "false" here does not mean the livestream is free,
 * in cases where [liveStreamFree] is also "false".
 */
fun PlayerSession.liveEventPay(): Boolean? = streaming()?.readBoolean("liveeventAccessToPayTv")

/**
 * UNKNOWN when the streaming map, the field, or a matching enum name is missing.
 */
fun PlayerSession.liveQuality(): QualityType = streaming()?.readQualityType("liveQuality") ?: QualityType.UNKNOWN

/**
 * Access to free TV for the livestream, read from the streaming permissions.
 */
fun PlayerSession.liveStreamFree(): Boolean? {
    return streaming()?.readBoolean("livestreamAccessToFreeTv")
}

/**
 * Entries with non-String keys are dropped; null when the value is missing or not a map.
 */
private fun Map<*, *>.readMap(key: String): Map<String, Any?>? {
    return (this[key] as? Map<*, *>)?.mapNotNull { entry ->
        (entry.key as? String)?.let { it to entry.value }
    }?.toMap()
}

/**
 * Get the "permissions" field in this session as a map.
 */
fun PlayerSession.permissions(): Map<String, Any?>? {
    return claims.readMap("permissions")
}

/**
 * Returns the ID from the raw claims
 */
fun PlayerSession.profilePersonalizationId(): String? {
    // The deprecated id is used only when the first one is missing or not a String.
    return claims["profilePersonalizationId"] as? String
        ?: claims["deprecatedDefaultProfilePersonalizationId"] as? String
}

private fun Map<*, *>.readQualityType(field: String): QualityType? {
    // The stored value must equal the enum name exactly, case included; anything else gives null.
    return QualityType.values().find { it.name == this[field] }
}

/**
 * @return "vodAccessToPayContent" field as a boolean or null.
 */
fun PlayerSession.vodPremium(): Boolean? {
    return streaming()?.readBoolean("vodAccessToPayContent")
}

fun PlayerSession.vodQuality(): QualityType = streaming()?.readQualityType("vodQuality") ?: QualityType.UNKNOWN

/**
 * Shortcut for [permissions]["streaming"].
 */
fun PlayerSession.streaming(): Map<String, Any?>? {
    return permissions()?.readMap("streaming")
}

/**
 * Get the "uid" field in this session as string (if present).
 */
fun PlayerSession.uid(): String? {
    // A numeric uid goes through toLong, so 12.0 becomes "12" and any fraction is dropped.
    return when (val value = claims["uid"]) {
        is String -> value
        is Number -> value.toLong().toString()
        else -> null
    }
}

/**
 * Get the "watchFeatures" field in this session as a map.
 */
fun PlayerSession.watchFeatures(): Map<String, Any?>? {
    return this.permissions()?.readMap("watchFeatures")
}

/**
 * @return whether the session indicates that we are allowed to change the selected language,
 * true if the session does not say
 */
fun PlayerSession.isLanguageSelectionAllowed(): Boolean {
    // Only null falls through, so an explicit false at the top level beats watchFeatures.
    return this.permissions()?.readBoolean("originalVersion")
        ?: watchFeatures()?.readBoolean("originalVersion")
        ?: true
}
