package de.seltato.everest.activity

import de.seltato.everest.domain.AppSession

/**
 * Exposes a lambda that reads the isToggoAdvertising flag from the app config afresh on each call.
 */
internal val ToggoAdvertisingProvider: () -> Boolean
    get() = {
        isToggoAdvertising()
    }

private fun isToggoAdvertising(): Boolean {
    return AppSession.getAppConfig().isToggoAdvertising
}
