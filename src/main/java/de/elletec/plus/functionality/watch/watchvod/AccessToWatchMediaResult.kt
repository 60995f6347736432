package de.elletec.plus.functionality.watch.watchvod

import de.elletec.plus.entities.Airtime

/**
 * Distinct outcome of the access check for watching media.
 */
sealed class AccessToWatchMediaResult {
    /**
     * Stateless outcomes are objects, so a when expression over this sealed class must cover all
     * five cases.
     */
    object Ok : AccessToWatchMediaResult()

    /**
     * @param missingPermission is the permission that is missing to play the media, may be null
     */
    data class Upsell(
        val missingPermission: String?,
    ) : AccessToWatchMediaResult()
    data class AirtimeRestricted(
        val isGuest: Boolean,
        val airtime: Airtime,
        val isFallback: Boolean
    ) : AccessToWatchMediaResult()

    object TelekomSsiCompleteProfile : AccessToWatchMediaResult()
    object PinCodeRequired : AccessToWatchMediaResult()
}
