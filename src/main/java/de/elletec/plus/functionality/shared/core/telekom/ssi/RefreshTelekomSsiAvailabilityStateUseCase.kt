package de.elletec.plus.functionality.shared.core.telekom.ssi

import javax.inject.Inject

import de.elletec.plus.functionality.shared.core.telekom.ssi.abstractions.TelekomSsiStateManager

/**
 * In short: Used for triggering the state manager to refresh the availability state.
 */
public class RefreshTelekomSsiAvailabilityStateUseCase @Inject constructor(
    private val telekomSsiStateManager: TelekomSsiStateManager,
) {
    /**
     * Returns Unit; the refreshed availability state is not returned by this call.
     */
    public fun refreshAvailabilityState() {
        telekomSsiStateManager.checkForTelekomTokenAvailability()
    }
}
